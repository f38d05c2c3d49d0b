// Stand-in for RecyclerViewSwipeDecorator (recyclerview-swipedecorator, not served) under its shrunk
// name n.a.a.a.a.a: holds what the swipe callback draws with; the app draws the background, icon and
// label itself from these fields.
package n.a.a.a.a;

import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.recyclerview.widget.RecyclerView;

public class a {
    /** The canvas to draw on. */
    public final Canvas a;
    /** The RecyclerView. */
    public final RecyclerView b;
    /** The swiped row. */
    public final RecyclerView.ViewHolder c;
    /** Horizontal swipe offset (negative to the left). */
    public final float d;
    /** The action state (1 = ItemTouchHelper.ACTION_STATE_SWIPE). */
    public final int e;
    /** Background colour (0 = none). */
    public int f;
    /** Icon drawable resource (0 = none). */
    public int g;
    /** Horizontal icon margin in px (16 dp by default). */
    public int h;
    /** Label text. */
    public String i;
    /** Label colour. */
    public int j;
    /** Label typeface (null = default). */
    public Typeface k;

    public a(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        this.a = canvas;
        this.b = recyclerView;
        this.c = viewHolder;
        this.d = dX;
        this.e = actionState;
        this.j = 0xff000000;
        this.h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, recyclerView.getContext().getResources().getDisplayMetrics());
    }
}
