package com.selmenix.edit.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Brightness, contrast and saturation of one picture, each a level from 0 to 255 where 127
 * leaves the picture as it is. {@link #handleImage(int)} takes up the level of the named kind
 * and returns a new picture with all three applied.
 */
public class PhotoEnhance {
    public static final int ENHANCE_CONTRAST = 0;
    public static final int ENHANCE_BRIGHTNESS = 1;
    public static final int ENHANCE_SATURATION = 2;

    private static final float NEUTRAL = 127f;

    private final Bitmap bitmap;
    private int brightness = 127;
    private int contrast = 127;
    private int saturation = 127;
    private final ColorMatrix brightnessMatrix = new ColorMatrix();
    private final ColorMatrix contrastMatrix = new ColorMatrix();
    private final ColorMatrix saturationMatrix = new ColorMatrix();

    public PhotoEnhance(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public void setContrast(int contrast) {
        this.contrast = contrast;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }

    public synchronized Bitmap handleImage(int type) {
        if (type == ENHANCE_BRIGHTNESS) {
            // 0 darkens by 127, 255 lightens by 128.
            float offset = brightness - NEUTRAL;
            brightnessMatrix.set(new float[]{
                    1, 0, 0, 0, offset,
                    0, 1, 0, 0, offset,
                    0, 0, 1, 0, offset,
                    0, 0, 0, 1, 0});
        } else if (type == ENHANCE_CONTRAST) {
            // Spreads the colours about mid-grey: 0 flattens them to grey, 255 doubles the spread.
            float scale = contrast / NEUTRAL;
            float shift = 128 * (1 - scale);
            contrastMatrix.set(new float[]{
                    scale, 0, 0, 0, shift,
                    0, scale, 0, 0, shift,
                    0, 0, scale, 0, shift,
                    0, 0, 0, 1, 0});
        } else if (type == ENHANCE_SATURATION) {
            saturationMatrix.setSaturation(saturation / NEUTRAL);
        }
        ColorMatrix all = new ColorMatrix(saturationMatrix);
        all.postConcat(contrastMatrix);
        all.postConcat(brightnessMatrix);
        return filter(bitmap, all);
    }

    /**
     * A new picture: the given one with the colour matrix applied.
     */
    public static Bitmap filter(Bitmap source, ColorMatrix matrix) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }
}
