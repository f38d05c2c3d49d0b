// Stand-in for SlideUp (SlideUp library, not served) under its shrunk name f.e.a.g: shows and hides the
// builder's view at once (no animation) and tells the listeners: on show, visibility VISIBLE then slide
// percent 0; on hide, slide percent 100 then visibility GONE. The start state (HIDDEN, the only one the
// app uses) is applied when built, without telling the listeners.
package f.e.a;

import android.view.View;

import java.util.ArrayList;

public class g {
    /** The builder; g.a is the sliding view. */
    public final h g;
    /** Touch state; the app keeps its own flag in i. */
    public final TouchState g_3 = new TouchState();

    public g(h builder) {
        this.g = builder;
        builder.a.setVisibility(View.GONE);
    }

    /** hide: the view goes GONE; immediately or animated the end is the same here. */
    public void c(boolean immediately) {
        View view = g.a;
        if (g.h == 80) {
            view.setTranslationY(view.getHeight());
        }
        notifyPercent(100f);
        view.setVisibility(View.GONE);
        notifyVisibility(View.GONE);
    }

    /** show: the view becomes VISIBLE; immediately or animated the end is the same here. */
    public void h(boolean immediately) {
        View view = g.a;
        view.setVisibility(View.VISIBLE);
        notifyVisibility(View.VISIBLE);
        view.setTranslationY(0f);
        notifyPercent(0f);
    }

    /** isVisible. */
    public boolean isVisible() {
        return g.a.getVisibility() == View.VISIBLE;
    }

    private void notifyPercent(float percent) {
        for (a listener : new ArrayList<>(g.e)) {
            if (listener instanceof a.b) {
                ((a.b) listener).a(percent);
            }
        }
    }

    private void notifyVisibility(int visibility) {
        for (a listener : new ArrayList<>(g.e)) {
            if (listener instanceof a.a_2) {
                ((a.a_2) listener).b(visibility);
            }
        }
    }

    /** The slide's start state. */
    public enum b {
        HIDDEN
    }

    /** SlideUp.Listener: the marker of the listener kinds below. */
    public interface a {
        /** Listener.Slide: onSlide(percent), 0 shown .. 100 hidden. */
        interface b extends a {
            void a(float percent);
        }

        /** Listener.Visibility: onVisibilityChanged(visibility). */
        interface a_2 extends a {
            void b(int visibility);
        }
    }

    /** Holds the flag i that the app sets while a slide is open over the fab. */
    public static class TouchState {
        public boolean i;
    }
}
