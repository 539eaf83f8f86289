// Stand-in for the BitmapSaver of the maker's base framework (com.viterbi.common), which no registry serves:
// written from how the editors and viewers save pictures.
package com.viterbi.common.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

public class BitmapSaver {
    /**
     * The app's picture folder of that name (in its external Pictures directory), made if absent.
     */
    public static String getStoragePath(Context context, String folder) {
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), folder);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getSavePath(Context context, String folder) {
        return getStoragePath(context, folder);
    }

    /**
     * Writes the bitmap as file {@code name} (PNG if it ends in .png, else JPEG) in the picture folder and, with
     * toAlbum, adds it to the gallery under Pictures/folder. Returns the file's path, or null if it could not
     * be written.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String folder, String name, boolean toAlbum) {
        boolean png = name.toLowerCase(Locale.ROOT).endsWith(".png");
        Bitmap.CompressFormat format = png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        File file = new File(getStoragePath(context, folder), name);
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(format, 100, out)) {
                return null;
            }
        } catch (IOException e) {
            Log.e("BitmapSaver", "cannot write " + file, e);
            return null;
        }
        if (toAlbum) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, png ? "image/png" : "image/jpeg");
            if (Build.VERSION.SDK_INT >= 29) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + folder);
            }
            ContentResolver resolver = context.getContentResolver();
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    bitmap.compress(format, 100, out);
                } catch (IOException e) {
                    Log.e("BitmapSaver", "cannot add " + name + " to the gallery", e);
                }
            }
        }
        return file.getAbsolutePath();
    }

    public static String save(Context context, Bitmap bitmap, String folder, String name, boolean toAlbum) {
        return saveBitmap(context, bitmap, folder, name, toAlbum);
    }

    public static String saveToAlbum(Context context, Bitmap bitmap, String folder, String name, boolean toAlbum) {
        return saveBitmap(context, bitmap, folder, name, toAlbum);
    }

    public static String ILil(Context context, Bitmap bitmap, String folder, String name, boolean toAlbum) {
        return saveBitmap(context, bitmap, folder, name, toAlbum);
    }
}
