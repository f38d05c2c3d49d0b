// Stand-in for com.ramotion.fluidslider.FluidSlider (not served): a plain slider view. Setting position
// keeps it within 0..1, redraws, and calls positionListener with the new position, as the library does; a touch
// or drag sets it from the finger's x across the width.
// Kotlin reads the get/set pairs as the properties position, positionListener, bubbleText, startText,
// endText and colorBar. Reads no XML attributes.
package com.ramotion.fluidslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FluidSlider extends View {
    private float position = 0.5f;
    private Function1<Float, Unit> positionListener;
    private String bubbleText;
    private String startText = "0";
    private String endText = "100";
    private int colorBar = 0xff6168e7;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FluidSlider(Context context) {
        this(context, null);
    }

    public FluidSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FluidSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public float getPosition() {
        return position;
    }

    /** Keeps the position within 0..1, redraws and calls positionListener with it. */
    public void setPosition(float value) {
        position = Math.max(0f, Math.min(1f, value));
        invalidate();
        if (positionListener != null) {
            positionListener.invoke(position);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch, not only one on the bubble, moves the position straight to the finger's x,
        // with no drag offset or bubble animation as in the library.
        setPosition(event.getX() / getWidth());
        return true;
    }

    public Function1<Float, Unit> getPositionListener() {
        return positionListener;
    }

    public void setPositionListener(Function1<Float, Unit> listener) {
        positionListener = listener;
    }

    public String getBubbleText() {
        return bubbleText;
    }

    public void setBubbleText(String text) {
        bubbleText = text;
        invalidate();
    }

    public String getStartText() {
        return startText;
    }

    public void setStartText(String text) {
        startText = text;
        invalidate();
    }

    public String getEndText() {
        return endText;
    }

    public void setEndText(String text) {
        endText = text;
        invalidate();
    }

    public int getColorBar() {
        return colorBar;
    }

    public void setColorBar(int color) {
        colorBar = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = (int) (80 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    /**
     * Draws only a flat rectangle with plain texts, without the library's raised bubble shape or
     * any animation.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float barHeight = 40 * density;
        float top = getHeight() - barHeight;
        barPaint.setColor(colorBar);
        canvas.drawRect(0, top, getWidth(), getHeight(), barPaint);
        float textY = top + barHeight / 2 + textPaint.getTextSize() / 2;
        float pad = 12 * density;
        if (startText != null) {
            canvas.drawText(startText, pad, textY, textPaint);
        }
        if (endText != null) {
            canvas.drawText(endText, getWidth() - pad - textPaint.measureText(endText), textY, textPaint);
        }
        if (bubbleText != null) {
            float x = position * (getWidth() - textPaint.measureText(bubbleText));
            canvas.drawText(bubbleText, x, top - pad / 2, textPaint);
        }
    }
}
