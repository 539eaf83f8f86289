/*
 * Draws a ruler scrolled so that currentDegrees sits under a fixed centre mark, and turns
 * horizontal drags into whole-degree changes clamped to minDegrees..maxDegrees. A drag is measured
 * from where it went down, and the listener hears a start, one onScroll per change of value, and
 * an end. The setters clamp and redraw without notifying the listener.
 */
package com.selmenix.edit.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal ruler of degrees. The value under the centre mark is the current degree; dragging
 * moves the ruler with the finger, so dragging left raises the value.
 */
public class DegreeSeekBar extends View {

    public interface ScrollingListener {
        void onScrollStart();

        void onScroll(int currentDegrees);

        void onScrollEnd();
    }

    /**
     * A tick every 5 degrees, and a longer, labelled tick every 45.
     */
    private static final int TICK_STEP = 5;
    private static final int LABEL_STEP = 45;

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /**
     * Two density-independent pixels per degree; at density 2 that is 4 px.
     */
    private final float pxPerDegree;

    /**
     * Inclusive range; clamp keeps currentDegrees inside it.
     */
    private int minDegrees = -45;
    private int maxDegrees = 45;
    private int currentDegrees;
    private ScrollingListener listener;

    /**
     * Finger x and value at ACTION_DOWN; each move is measured from these, so rounding does not
     * build up over a drag.
     */
    private float downX;
    private int downDegrees;

    public DegreeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        pxPerDegree = 2 * density;
        tickPaint.setColor(Color.GRAY);
        tickPaint.setStrokeWidth(density);
        markPaint.setColor(0xFFFF6D3A);
        markPaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
    }

    public void setCurrentDegrees(int degrees) {
        currentDegrees = clamp(degrees);
        invalidate();
    }

    /**
     * Rejects an inverted range before changing anything, then pulls the current value into the
     * new range.
     */
    public void setDegreeRange(int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("min > max: " + min + " > " + max);
        }
        minDegrees = min;
        maxDegrees = max;
        currentDegrees = clamp(currentDegrees);
        invalidate();
    }

    public void setScrollingListener(ScrollingListener listener) {
        this.listener = listener;
    }

    private int clamp(int degrees) {
        return Math.max(minDegrees, Math.min(maxDegrees, degrees));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height defaults to 48dp unless the parent fixes it; width takes the size the parent
        // offers.
        int height = resolveSize((int) (48 * density), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float baseY = getHeight() * 0.75f;
        float shortTick = 6 * density;
        float longTick = 12 * density;
        // Only the ticks that fall inside the view are drawn.
        int first = (int) Math.ceil(currentDegrees - centerX / pxPerDegree);
        int last = (int) Math.floor(currentDegrees + centerX / pxPerDegree);
        first = Math.max(minDegrees, first);
        last = Math.min(maxDegrees, last);
        for (int d = first; d <= last; d++) {
            // Java's remainder keeps the sign, but a zero remainder still picks every fifth degree
            // on both sides of zero.
            if (d % TICK_STEP != 0) {
                continue;
            }
            // The offset from the centre grows with the distance from the current value, so higher
            // degrees lie to the right.
            float x = centerX + (d - currentDegrees) * pxPerDegree;
            boolean label = d % LABEL_STEP == 0;
            canvas.drawLine(x, baseY, x, baseY - (label ? longTick : shortTick), tickPaint);
            if (label) {
                canvas.drawText(String.valueOf(d), x, baseY + textPaint.getTextSize(), textPaint);
            }
        }
        canvas.drawLine(centerX, baseY, centerX, baseY - 2 * longTick, markPaint);
        canvas.drawText(currentDegrees + "°", centerX, baseY - 2 * longTick - 4 * density, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Stops scrolling parents from taking over the horizontal drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                downX = event.getX();
                downDegrees = currentDegrees;
                if (listener != null) {
                    listener.onScrollStart();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises the value: 20px left at 4px per degree adds 5.
                int degrees = clamp(downDegrees + Math.round((downX - event.getX()) / pxPerDegree));
                // onScroll fires only when the rounded value actually changes.
                if (degrees != currentDegrees) {
                    currentDegrees = degrees;
                    invalidate();
                    if (listener != null) {
                        listener.onScroll(currentDegrees);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onScrollEnd();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
