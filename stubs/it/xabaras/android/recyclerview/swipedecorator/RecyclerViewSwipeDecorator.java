// Stand-in for it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator
// (recyclerview-swipedecorator, not served): the left-swipe settings the app makes, and decorate(), which
// draws them under a row swiped left: the background colour, the icon at the right edge (once the row has
// moved past the icon margin) and the label to its left (in 14 sp, once there is room for it).
package it.xabaras.android.recyclerview.swipedecorator;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Under a row being swiped left, draws the background colour, then the icon once the row has moved
 * past the 16 dp margin, then the label to the icon's left once the offset also clears the icon
 * height; any exception is logged, not thrown. Unlike the library, which also decorates right
 * swipes, this stub returns at once for them.
 */
public class RecyclerViewSwipeDecorator {
    private final Canvas canvas;
    private final RecyclerView recyclerView;
    private final RecyclerView.ViewHolder viewHolder;
    /** Horizontal swipe offset (negative to the left). */
    private final float dX;
    private final int actionState;
    /** 0 = none. */
    private int swipeLeftBackgroundColor;
    /** Drawable resource, 0 = none. */
    private int swipeLeftActionIconId;
    /** In px, 16 dp by default. */
    private final int iconHorizontalMargin;
    private String swipeLeftLabel;
    private int swipeLeftTextColor = 0xff000000;

    public RecyclerViewSwipeDecorator(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        this.canvas = canvas;
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
        this.dX = dX;
        this.actionState = actionState;
        this.iconHorizontalMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, recyclerView.getContext().getResources().getDisplayMetrics());
    }

    public void setSwipeLeftBackgroundColor(int swipeLeftBackgroundColor) {
        this.swipeLeftBackgroundColor = swipeLeftBackgroundColor;
    }

    public void setSwipeLeftActionIconId(int swipeLeftActionIconId) {
        this.swipeLeftActionIconId = swipeLeftActionIconId;
    }

    public void setSwipeLeftLabel(String label) {
        this.swipeLeftLabel = label;
    }

    public void setSwipeLeftTextColor(int color) {
        this.swipeLeftTextColor = color;
    }

    public void decorate() {
        try {
            if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE || !(dX < 0.0F)) {
                return;
            }
            // --- COLOR
            if (swipeLeftBackgroundColor != 0) {
                ColorDrawable p = new ColorDrawable(swipeLeftBackgroundColor);
                p.setBounds(viewHolder.itemView.getRight() + (int) dX, viewHolder.itemView.getTop(), viewHolder.itemView.getRight(), viewHolder.itemView.getBottom());
                p.draw(canvas);
            }

            int imageHeight = 0;
            int imageRight = viewHolder.itemView.getRight();

            // -- IMAGE
            if (swipeLeftActionIconId != 0 && dX < -iconHorizontalMargin) {
                Drawable deleteIcon = recyclerView.getContext().getDrawable(swipeLeftActionIconId);
                if (deleteIcon != null) {
                    imageHeight = deleteIcon.getIntrinsicHeight();
                    int halfIcon = imageHeight / 2;
                    int top = viewHolder.itemView.getTop();
                    int bottom = viewHolder.itemView.getBottom();
                    top += (bottom - top) / 2 - halfIcon;

                    imageRight = viewHolder.itemView.getRight() - iconHorizontalMargin - halfIcon * 2;

                    int itemRight = viewHolder.itemView.getRight();
                    deleteIcon.setBounds(imageRight, top, itemRight - iconHorizontalMargin, deleteIcon.getIntrinsicHeight() + top);
                    deleteIcon.draw(canvas);
                }
            }

            // -- TEXT
            String label = swipeLeftLabel;
            if (label != null && label.length() > 0 && dX < -iconHorizontalMargin - imageHeight) {
                TextPaint p = new TextPaint();
                p.setAntiAlias(true);
                // The label size is fixed at 14 sp here; the library starts at 14 sp but has a
                // setter for another size.
                float textSizeSp = (float) 14;
                Resources res = recyclerView.getContext().getResources();

                int unit = TypedValue.COMPLEX_UNIT_SP;
                p.setTextSize(TypedValue.applyDimension(unit, textSizeSp, res.getDisplayMetrics()));
                p.setColor(swipeLeftTextColor);

                float textWidth = p.measureText(swipeLeftLabel);

                int y = viewHolder.itemView.getTop();
                double itemTop = (double) y;
                double halfHeight = (viewHolder.itemView.getBottom() - y) / 2.0;
                double center = itemTop + halfHeight;
                int textY = (int) (center + (double) (p.getTextSize() / (float) 2));

                int margin;
                if (imageRight == viewHolder.itemView.getRight()) {
                    margin = iconHorizontalMargin;
                } else {
                    margin = iconHorizontalMargin / 2;
                }

                float textX = imageRight - textWidth - margin;
                canvas.drawText(swipeLeftLabel, textX, (float) textY, p);
            }
        } catch (Exception e) {
            Log.e(RecyclerViewSwipeDecorator.class.getName(), e.getMessage());
        }
    }
}
