// Stand-in for the puzzle library com.xiaopo.flying.puzzle, which no registry serves: a small
// replacement written from how the app's jigsaw screen uses it.
package com.xiaopo.flying.puzzle;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * One picture of a puzzle and the area it fills. Flips and rotations turn the picture about the
 * centre of its area, in the order they are made; the picture is always scaled to cover the area.
 */
public class PuzzlePiece {

    private Bitmap bitmap;
    private final RectF area;
    // Rotations and flips only; applied after the picture is centred on the origin.
    private final Matrix orientation = new Matrix();
    private final Matrix matrix = new Matrix();

    PuzzlePiece(Bitmap bitmap, RectF area) {
        this.bitmap = bitmap;
        this.area = area;
    }

    Bitmap getBitmap() {
        return bitmap;
    }

    /** Area in fractions of the view. */
    RectF getArea() {
        return area;
    }

    void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        orientation.reset();
    }

    void rotate(float degrees) {
        orientation.postRotate(degrees);
    }

    void flip(boolean horizontal) {
        orientation.postScale(horizontal ? -1 : 1, horizontal ? 1 : -1);
    }

    /** The matrix that draws the bitmap centre-cropped into {@code bounds}, turned as set. */
    Matrix getMatrix(RectF bounds) {
        float[] v = new float[9];
        orientation.getValues(v);
        // For a rotation (with or without a mirror) these are |cos| and |sin| of its angle.
        float cos = Math.abs(v[Matrix.MSCALE_X]);
        float sin = Math.abs(v[Matrix.MSKEW_Y]);
        float w = bounds.width();
        float h = bounds.height();
        // The turned picture must still cover the whole area.
        float scale = Math.max((w * cos + h * sin) / bitmap.getWidth(),
                (w * sin + h * cos) / bitmap.getHeight());
        matrix.setTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postScale(scale, scale);
        matrix.postConcat(orientation);
        matrix.postTranslate(bounds.centerX(), bounds.centerY());
        return matrix;
    }
}
