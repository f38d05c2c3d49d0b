// Stand-in for SlideUpBuilder (SlideUp library, not served) under its shrunk name f.e.a.h: the settings
// the app fills in before building the slide with new f.e.a.g(builder).
package f.e.a;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class h {
    /** The view that slides (its visibility is the slide's). */
    public final View a;
    /** The start state (HIDDEN). */
    public g.b d = g.b.HIDDEN;
    /** The listeners (g.a.b for the slide percent, g.a.a_2 for visibility). */
    public final List<g.a> e = new ArrayList<>();
    /** Whether touch gestures move the slide (kept; the stand-in slides only by calls). */
    public boolean f_4 = true;
    /** The gravity the view slides from (80 = Gravity.BOTTOM). */
    public int h = 80;
    /** Whether hiding a slide hides the soft keyboard too (kept only). */
    public boolean i = false;
    /** Another view whose touches move the slide (kept only). */
    public View k;

    public h(View sliderView) {
        this.a = sliderView;
    }
}
