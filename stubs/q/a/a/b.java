// Stand-in for a dimension helper (the jfenn utilities used by the alarm screen, not served) under its
// shrunk name q.a.a.b: h(context, dp) converts dp to px.
package q.a.a;

import android.content.Context;
import android.util.TypedValue;

public class b {
    /** dp to px, rounded down as an int. */
    public static int h(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
