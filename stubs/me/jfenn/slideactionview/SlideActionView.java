// Stand-in for me.jfenn.slideactionview.SlideActionView (not served): a plain view showing its left and
// right icons; a completed slide to one side calls the listener's onSlideLeft()/onSlideRight()
// (performSlideLeft/performSlideRight are that slide). Reads no XML attributes.
package me.jfenn.slideactionview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class SlideActionView extends View {
    private SlideActionListener listener;
    private Drawable leftIcon;
    private Drawable rightIcon;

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

    /** Test hook: the handle was slid all the way to the left. */
    public void performSlideLeft() {
        if (listener != null) {
            listener.onSlideLeft();
        }
    }

    /** Test hook: the handle was slid all the way to the right. */
    public void performSlideRight() {
        if (listener != null) {
            listener.onSlideRight();
        }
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
