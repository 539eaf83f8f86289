/*
 * Sets the home-screen or lock-screen wallpaper from a bitmap or an image file through
 * WallpaperManager.
 */
package com.garraro.wallpapercomponent.utils;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

/** Sets the system wallpaper of the home screen ("desktop") or of the lock screen. */
public class WallpaperUtils {

    public static void setTable(Context context, Bitmap bitmap) {
        set(context, bitmap, WallpaperManager.FLAG_SYSTEM);
    }

    /**
     * Decodes the whole file at full size before setting it.
     */
    public static void setLockScreen(Context context, String path) {
        set(context, BitmapFactory.decodeFile(path), WallpaperManager.FLAG_LOCK);
    }

    private static void set(Context context, Bitmap bitmap, int which) {
        try {
            // A null crop hint uses the whole bitmap and true allows backup. An IOException is
            // only logged, so callers never learn of a failure.
            WallpaperManager.getInstance(context).setBitmap(bitmap, null, true, which);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
