/*
 * Records each touch from down to lift as a stroke with its own paint, in picture coordinates
 * found by inverting the image matrix. onDraw maps the strokes back onto the fitted picture,
 * getResultBitmap draws them onto a copy at the picture's size, and undo drops the newest.
 * setColor affects only strokes started afterwards.
 */
package com.selmenix.edit.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.selmenix.edit.model.Stroke;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a picture fitted to the view and lets the finger draw on it in the pen colour. Strokes
 * are kept in the picture's pixels, so the drawn picture keeps its size.
 */
public class GraffitiView extends AppCompatImageView {
    /**
     * Drawing order; the last entry is the newest and the one undo removes.
     */
    private final List<Stroke> strokes = new ArrayList<>();
    private final float penWidth;
    private int color = Color.RED;
    /**
     * Path of the stroke being drawn; moves extend it.
     */
    private Path current;

    public GraffitiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        penWidth = 6 * getResources().getDisplayMetrics().density;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * With no strokes, undo does nothing.
     */
    public void undo() {
        if (!strokes.isEmpty()) {
            strokes.remove(strokes.size() - 1);
            invalidate();
        }
    }

    /**
     * A copy of the picture with the strokes drawn in.
     */
    public Bitmap getResultBitmap() {
        // Canvas needs a mutable bitmap, so the picture is copied; the picture in the view stays
        // without strokes.
        Bitmap result = ((BitmapDrawable) getDrawable()).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Strokes are in picture pixels, so the image matrix places them over the fitted picture.
        canvas.concat(getImageMatrix());
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Matrix toPicture = new Matrix();
        getImageMatrix().invert(toPicture);
        float[] p = {event.getX(), event.getY()};
        toPicture.mapPoints(p);
        // Each down starts a new stroke in the current colour, so later colour changes leave
        // earlier strokes as they were.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Stroke stroke = new Stroke();
            stroke.path = current = new Path();
            stroke.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            stroke.paint.setColor(color);
            stroke.paint.setStyle(Paint.Style.STROKE);
            stroke.paint.setStrokeCap(Paint.Cap.ROUND);
            stroke.paint.setStrokeJoin(Paint.Join.ROUND);
            // The same width on screen whatever the picture's scale.
            stroke.paint.setStrokeWidth(toPicture.mapRadius(penWidth));
            // Example: a pen of 12 screen pixels over a picture shown at half size becomes 24
            // picture pixels.
            strokes.add(stroke);
            current.moveTo(p[0], p[1]);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // A move needs an earlier down in this view, which set current.
            current.lineTo(p[0], p[1]);
        }
        invalidate();
        return true;
    }
}
