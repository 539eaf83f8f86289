/*
 * Clips the normal image drawing to a shape inside the largest centred square of the view, and
 * rebuilds the clip path on every draw so it follows size changes; the image itself is scaled with
 * CENTER_CROP.
 */
package com.selmenix.edit.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image cropped to the centred square of the view and clipped to a shape:
 * {@link #SHAPE_CIRCLE}, {@link #SHAPE_ROUNDED_SQUARE} or {@link #SHAPE_SQUARE}.
 */
public class ShapeImageView extends AppCompatImageView {

    public static final int SHAPE_CIRCLE = 1;
    public static final int SHAPE_ROUNDED_SQUARE = 2;
    public static final int SHAPE_SQUARE = 3;

    private final Path clip = new Path();
    // The first layout offered by the jigsaw screen is the circle.
    private int shape = SHAPE_CIRCLE;

    public ShapeImageView(Context context) {
        // For views built in code without attributes.
        this(context, null);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setShape(int shape) {
        // Only the three SHAPE_ constants, 1 to 3, are accepted.
        if (shape < SHAPE_CIRCLE || shape > SHAPE_SQUARE) {
            throw new IllegalArgumentException("unknown shape " + shape);
        }
        this.shape = shape;
        invalidate();
    }

    public void setBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a 300x200 view gives a 200px square starting at 50,0.
        float side = Math.min(getWidth(), getHeight());
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        clip.reset();
        if (shape == SHAPE_CIRCLE) {
            clip.addCircle(left + side / 2f, top + side / 2f, side / 2f, Path.Direction.CW);
        } else {
            // Rounded corners use an eighth of the side, e.g. 25px on a 200px square; the plain
            // square uses radius 0.
            float r = shape == SHAPE_ROUNDED_SQUARE ? side / 8f : 0f;
            clip.addRoundRect(left, top, left + side, top + side, r, r, Path.Direction.CW);
        }
        // The clip is set before super.onDraw so the image is drawn inside it, and restore removes
        // it afterwards.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
