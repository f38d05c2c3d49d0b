// Stand-in for com.mancj.slideup.SlideUp (SlideUp library, not served): shows and hides the builder's
// view at once (no animation) and tells the listeners: on show, visibility VISIBLE then slide percent 0;
// on hide, slide percent 100 then visibility GONE. The start state (HIDDEN, the only one the app uses)
// is applied when built, without telling the listeners. Built only by SlideUpBuilder.build().
// touchState is not part of the library: it holds the flag the app keeps on each slide (open).
package com.mancj.slideup;

import android.view.Gravity;
import android.view.View;

import java.util.ArrayList;

public class SlideUp {
    private final SlideUpBuilder builder;
    /** Not in the library: the app sets open while the slide is open over its fab. */
    public final TouchState touchState = new TouchState();

    SlideUp(SlideUpBuilder builder) {
        this.builder = builder;
        if (builder.startState == State.HIDDEN) {
            builder.sliderView.setVisibility(View.GONE);
        }
    }

    /** Hides the view; the end is the same as the library's animated hide. */
    public void hide() {
        View view = builder.sliderView;
        if (builder.startGravity == Gravity.BOTTOM) {
            view.setTranslationY(view.getHeight());
        }
        notifyPercent(100f);
        view.setVisibility(View.GONE);
        notifyVisibility(View.GONE);
    }

    /** Shows the view; the end is the same as the library's animated show. */
    public void show() {
        View view = builder.sliderView;
        view.setVisibility(View.VISIBLE);
        notifyVisibility(View.VISIBLE);
        view.setTranslationY(0f);
        notifyPercent(0f);
    }

    public boolean isVisible() {
        return builder.sliderView.getVisibility() == View.VISIBLE;
    }

    private void notifyPercent(float percent) {
        for (Listener listener : new ArrayList<>(builder.listeners)) {
            if (listener instanceof Listener.Slide) {
                ((Listener.Slide) listener).onSlide(percent);
            }
        }
    }

    private void notifyVisibility(int visibility) {
        for (Listener listener : new ArrayList<>(builder.listeners)) {
            if (listener instanceof Listener.Visibility) {
                ((Listener.Visibility) listener).onVisibilityChanged(visibility);
            }
        }
    }

    /** The slide's start state. */
    public enum State {
        HIDDEN
    }

    /** The marker of the listener kinds below. */
    public interface Listener {
        /** onSlide(percent), 0 shown .. 100 hidden. */
        interface Slide extends Listener {
            void onSlide(float percent);
        }

        interface Visibility extends Listener {
            void onVisibilityChanged(int visibility);
        }
    }

    /** Not in the library: holds the app's flag open. */
    public static class TouchState {
        public boolean open;
    }
}
