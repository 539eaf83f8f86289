/*
 * Keeps the crop frame in picture pixels, mapping it through the image matrix to draw and through
 * its inverse to read touches, so the frame stays on the same part of the picture at any view
 * size. setImageBitmap resets the frame through setRatio, a drag replaces it, and getCroppedBitmap
 * cuts the framed pixels out of the picture.
 */
package com.selmenix.edit.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows a picture fitted to the view with a crop frame over it; outside the frame the picture is
 * dimmed. Dragging draws a new frame from where the finger went down, of the set width/height
 * ratio if there is one. The frame starts as the whole picture.
 */
public class CropView extends AppCompatImageView {
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint();
    // In the picture's pixels.
    private final RectF crop = new RectF();
    /**
     * Frame width divided by height; 0 means free.
     */
    private float ratio;
    private float downX;
    private float downY;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        dimPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // The frame is reset after super so that setRatio measures the new picture.
        super.setImageBitmap(bitmap);
        setRatio(0, 0);
    }

    /**
     * Assumes a bitmap was set through setImageBitmap; setRatio, touches and cropping all read the
     * picture here.
     */
    private Bitmap getBitmap() {
        return ((BitmapDrawable) getDrawable()).getBitmap();
    }

    /**
     * Frames the largest centred area of width:height; 0:0 frames the whole picture.
     */
    public void setRatio(int width, int height) {
        float w = getBitmap().getWidth();
        float h = getBitmap().getHeight();
        ratio = height == 0 ? 0 : (float) width / height;
        if (ratio > 0) {
            // Example: a 400x300 picture at 1:1 gives 400/300 > 1, so the width shrinks to 300 and
            // the frame runs from 50,0 to 350,300.
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        float left = (getBitmap().getWidth() - w) / 2;
        float top = (getBitmap().getHeight() - h) / 2;
        crop.set(left, top, left + w, top + h);
        invalidate();
    }

    public Bitmap getCroppedBitmap() {
        Rect r = new Rect();
        // Rounding to whole pixels gives the integer rectangle that Bitmap.createBitmap takes.
        crop.round(r);
        return Bitmap.createBitmap(getBitmap(), r.left, r.top, r.width(), r.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() == null) {
            return;
        }
        RectF picture = new RectF(0, 0, getBitmap().getWidth(), getBitmap().getHeight());
        RectF frame = new RectF();
        getImageMatrix().mapRect(picture);
        getImageMatrix().mapRect(frame, crop);
        canvas.save();
        // The picture outside the frame is dimmed; the inside stays clear and gets the white
        // outline below.
        canvas.clipOutRect(frame);
        canvas.drawRect(picture, dimPaint);
        canvas.restore();
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Matrix toPicture = new Matrix();
        getImageMatrix().invert(toPicture);
        float[] p = {event.getX(), event.getY()};
        toPicture.mapPoints(p);
        // Touches outside the picture are pulled to its edge, so each point the finger gives lies
        // inside it.
        float x = Math.max(0, Math.min(getBitmap().getWidth(), p[0]));
        float y = Math.max(0, Math.min(getBitmap().getHeight(), p[1]));
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = x;
            downY = y;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Example at 1:1, down at 100,100 and finger at 160,130: w is 60, h is 30, w is cut to
            // 30, and the frame is 100,100 to 130,130.
            float w = Math.abs(x - downX);
            float h = Math.abs(y - downY);
            // Shrinking one side to the ratio keeps the frame inside the picture.
            if (ratio > 0 && w > h * ratio) {
                w = h * ratio;
            } else if (ratio > 0) {
                h = w / ratio;
            }
            // Frames under one pixel a side are skipped, so the crop never becomes empty.
            if (w >= 1 && h >= 1) {
                float left = x < downX ? downX - w : downX;
                float top = y < downY ? downY - h : downY;
                crop.set(left, top, left + w, top + h);
                invalidate();
            }
        }
        // Every event is consumed so the view keeps receiving the moves of the drag.
        return true;
    }
}
