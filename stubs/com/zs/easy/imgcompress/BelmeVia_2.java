// Stand-in for the single-picture compressor of EasyImgCompress (com.zs.easy.imgcompress, obfuscated), which no registry serves.
package com.zs.easy.imgcompress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Scales a picture down so its longer side is at most maxPx and writes it as a JPEG of at most
 * maxSize KB (lowering the quality in steps of 10) into the cache folder, off the main thread.
 */
public class BelmeVia_2 {
    private final Context context;
    private final String path;
    private int maxPx = Integer.MAX_VALUE;
    private int maxSize = Integer.MAX_VALUE;
    private com.zs.easy.imgcompress.ILil.BelmeVia_2 listener;

    private BelmeVia_2(Context context, String path) {
        this.context = context.getApplicationContext();
        this.path = path;
    }

    /** withSinglePic */
    public static BelmeVia_2 iI丨LLL1(Context context, String path) {
        return new BelmeVia_2(context, path);
    }

    /** maxPx */
    public BelmeVia_2 IL丨丨l(int maxPx) {
        this.maxPx = maxPx;
        return this;
    }

    /** maxSize, in KB */
    public BelmeVia_2 Lil(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    /** setOnCompressSinglePicListener */
    public BelmeVia_2 LlLI1(com.zs.easy.imgcompress.ILil.BelmeVia_2 listener) {
        this.listener = listener;
        return this;
    }

    /** start */
    public void ll丨L1ii() {
        Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(() -> {
            try {
                File file = compress();
                main.post(() -> listener.BelmeVia(file));
            } catch (Exception e) {
                main.post(() -> listener.onError(String.valueOf(e.getMessage())));
            }
        }).start();
    }

    private File compress() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0) {
            throw new IOException("not a picture: " + path);
        }
        // Decode at a power-of-two reduction that stays at or above maxPx, then scale the rest.
        int longer = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (longer / (options.inSampleSize * 2) >= maxPx) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        float scale = (float) maxPx / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxSize * 1024L && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        File file = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            out.writeTo(stream);
        }
        return file;
    }
}
