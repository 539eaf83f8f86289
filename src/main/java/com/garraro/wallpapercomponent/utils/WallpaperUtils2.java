/*
 * Gets a remote image as a local file and saves files into the shared Pictures collection.
 * prepareImage downloads through Glide on a new thread and hands the file back on the UI thread.
 * downloadToGallery copies a file into a new media store entry and reports the outcome with a
 * toast.
 */
package com.garraro.wallpapercomponent.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.gyjc.funwidgets.R;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

/** Fetches an image into a local file (through Glide's cache) and saves files to the gallery. */
public class WallpaperUtils2 {

    /**
     * Exactly one of the two methods is called, and it runs on the UI thread.
     */
    public interface OnImageReadyCallback {
        void onImageReady(File file);

        void onFailed(Exception e);
    }

    /** Downloads on a background thread; the callback runs on the UI thread. */
    public static void prepareImage(Activity activity, String url, OnImageReadyCallback callback) {
        new Thread(() -> {
            try {
                // submit().get() blocks until Glide has the file in its disk cache, which is why
                // this runs off the UI thread. A failed load or an interrupt goes to onFailed.
                File file = Glide.with(activity).downloadOnly().load(url).submit().get();
                activity.runOnUiThread(() -> callback.onImageReady(file));
            } catch (Exception e) {
                activity.runOnUiThread(() -> callback.onFailed(e));
            }
        }).start();
    }

    /** Copies the file into Pictures as a new image of the media store. */
    public static void downloadToGallery(Context context, File file) {
        ContentValues values = new ContentValues();
        // The millisecond timestamp keeps the names of separate saves apart.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "wallpaper_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH is a media store column from Android 10 on.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            Toast.makeText(context, R.string.sl_01_toast_03, Toast.LENGTH_SHORT).show();
            return;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            Files.copy(file.toPath(), out);
            Toast.makeText(context, R.string.vbp_toast_03, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            // Removes the half-written entry so that no broken image stays in the gallery.
            resolver.delete(uri, null, null);
            Toast.makeText(context, R.string.sl_01_toast_03, Toast.LENGTH_SHORT).show();
        }
    }
}
