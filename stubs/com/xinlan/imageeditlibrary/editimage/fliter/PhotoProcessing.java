// Stand-in for the image-edit library com.xinlan.imageeditlibrary (not served; native there): skin smoothing and whitening in Java.
package com.xinlan.imageeditlibrary.editimage.fliter;

import android.graphics.Bitmap;

public class PhotoProcessing {
    private static final int RADIUS = 2;

    /**
     * Changes the (mutable) bitmap in place. Smoothing (0-100) blends each pixel towards the mean
     * of the 5x5 square around it, fully at 100; whitening (0-100) moves each colour towards white,
     * half way at 100.
     */
    public static void handleSmoothAndWhiteSkin(Bitmap bitmap, float smoothValue, float whiteValue) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] rows = new int[w * h];
        int[] blur = new int[w * h];
        for (int y = 0; y < h; y++) {
            boxLine(pixels, rows, y * w, 1, w);
        }
        for (int x = 0; x < w; x++) {
            boxLine(rows, blur, x, w, h);
        }
        float smooth = Math.min(smoothValue, 100f) / 100f;
        float white = Math.min(whiteValue, 100f) / 200f;
        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i] & 0xff000000;
            for (int shift = 0; shift <= 16; shift += 8) {
                float v = (pixels[i] >> shift) & 0xff;
                v += (((blur[i] >> shift) & 0xff) - v) * smooth;
                v += (255 - v) * white;
                color |= Math.round(v) << shift;
            }
            pixels[i] = color;
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /**
     * Each colour's mean over the pixels within RADIUS along one line (fewer at its ends).
     */
    private static void boxLine(int[] src, int[] dst, int start, int step, int length) {
        for (int i = 0; i < length; i++) {
            int from = Math.max(0, i - RADIUS);
            int to = Math.min(length - 1, i + RADIUS);
            int r = 0;
            int g = 0;
            int b = 0;
            for (int j = from; j <= to; j++) {
                int p = src[start + j * step];
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            int n = to - from + 1;
            dst[start + i * step] = (r / n) << 16 | (g / n) << 8 | b / n;
        }
    }
}
