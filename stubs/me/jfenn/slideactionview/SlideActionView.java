// Stand-in for me.jfenn.slideactionview.SlideActionView (not served): a plain view showing its left and
// right icons; a drag that carries the handle from the middle to one end calls the listener's
// onSlideLeft()/onSlideRight(), a shorter drag calls nothing. Reads no XML attributes.
package me.jfenn.slideactionview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SlideActionView extends View {
    private SlideActionListener listener;
    private Drawable leftIcon;
    private Drawable rightIcon;
    private boolean dragging;

    public SlideActionView(Context context) {
        super(context);
    }

    public SlideActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(SlideActionListener listener) {
        this.listener = listener;
    }

    public void setLeftIcon(Drawable icon) {
        leftIcon = icon;
        invalidate();
    }

    public void setRightIcon(Drawable icon) {
        rightIcon = icon;
        invalidate();
    }

    /** The handle, as wide as the view is high, starts in the middle; a slide completes at either end. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float half = getHeight() / 2f;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dragging = Math.abs(event.getX() - getWidth() / 2f) <= half;
        } else if (event.getAction() == MotionEvent.ACTION_UP && dragging && listener != null) {
            if (event.getX() <= half) {
                listener.onSlideLeft();
            } else if (event.getX() >= getWidth() - half) {
                listener.onSlideRight();
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = (int) (72 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = getHeight() / 2;
        int top = (getHeight() - size) / 2;
        if (leftIcon != null) {
            leftIcon.setBounds(size / 2, top, size / 2 + size, top + size);
            leftIcon.draw(canvas);
        }
        if (rightIcon != null) {
            rightIcon.setBounds(getWidth() - size / 2 - size, top, getWidth() - size / 2, top + size);
            rightIcon.draw(canvas);
        }
    }
}
