// Stand-in for me.ibrahimsn.lib.SmoothBottomBar (not served): a plain bottom bar view of two items (alarms,
// settings) side by side that keeps the active item and calls onItemSelected when a tap lands on an item other
// than the active one (a tap on the active item does nothing, as no reselect listener is set).
// setActiveItem alone does not call the listener, as in the library. Reads no XML attributes.
package me.ibrahimsn.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SmoothBottomBar extends View {
    private static final int ITEMS = 2;
    private int activeItem = 0;
    private Function1<Integer, Unit> onItemSelected;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SmoothBottomBar(Context context) {
        this(context, null);
    }

    public SmoothBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        indicatorPaint.setColor(Color.DKGRAY);
    }

    public int getActiveItem() {
        return activeItem;
    }

    /** Marks the item active (no listener call). */
    public void setActiveItem(int pos) {
        activeItem = pos;
        invalidate();
    }

    public Function1<Integer, Unit> getOnItemSelected() {
        return onItemSelected;
    }

    public void setOnItemSelected(Function1<Integer, Unit> listener) {
        onItemSelected = listener;
    }

    /** A tap (finger lifted) on another item's part of the bar makes it active and runs onItemSelected. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int pos = Math.max(0, Math.min(ITEMS - 1, (int) (event.getX() * ITEMS / getWidth())));
        if (event.getAction() == MotionEvent.ACTION_UP && pos != activeItem) {
            setActiveItem(pos);
            if (onItemSelected != null) {
                onItemSelected.invoke(pos);
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = (int) (64 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A plain indicator under the active item.
        float itemWidth = getWidth() / (float) ITEMS;
        float left = itemWidth * Math.max(0, Math.min(ITEMS - 1, activeItem));
        canvas.drawRect(left, getHeight() - 4 * getResources().getDisplayMetrics().density,
                left + itemWidth, getHeight(), indicatorPaint);
    }
}
