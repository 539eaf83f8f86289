// Stand-in for the sticker library com.xiaopo.flying.sticker, which no registry serves: a small
// replacement written from how the app's editors use it.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * Something drawn over a {@link StickerView}: content of {@link #getWidth()} x
 * {@link #getHeight()} placed on the view by {@link #getMatrix()}.
 */
public abstract class Sticker {

    private final Matrix matrix = new Matrix();

    /** Maps the sticker's own coordinates to the view's. */
    public Matrix getMatrix() {
        return matrix;
    }

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the sticker in the view's coordinates. */
    public abstract void draw(Canvas canvas);

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[0] <= getWidth() && p[1] >= 0 && p[1] <= getHeight();
    }

    /** Corners in view coordinates: top-left, top-right, bottom-right, bottom-left (x, y pairs). */
    float[] mappedCorners() {
        float w = getWidth();
        float h = getHeight();
        float[] p = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(p);
        return p;
    }

    float[] mappedCenter() {
        float[] p = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(p);
        return p;
    }
}
