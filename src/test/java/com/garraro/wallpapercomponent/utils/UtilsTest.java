package com.garraro.wallpapercomponent.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static File write(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    private static File png(File file, int width) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void measuresAndClearsTheCache() throws Exception {
        write(new File(context.getCacheDir(), "glide/a"), 512);
        assertEquals("0KB", CacheUtils.getTotalCacheSize(context));
        write(new File(context.getCacheDir(), "b"), 1536);
        assertEquals("2.00KB", CacheUtils.getTotalCacheSize(context));
        write(new File(context.getExternalCacheDir(), "c"), 2 << 20);
        assertEquals("2.00MB", CacheUtils.getTotalCacheSize(context));

        CacheUtils.clearAllCache(context);
        assertEquals(0, context.getCacheDir().list().length + context.getExternalCacheDir().list().length);
        assertEquals("0KB", CacheUtils.getTotalCacheSize(context));
    }

    @Test
    public void setsDesktopAndLockScreenWallpapers() throws Exception {
        WallpaperUtils.setTable(context, Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888));
        WallpaperUtils.setLockScreen(context, png(new File(context.getFilesDir(), "lock.png"), 6).getPath());
        ShadowWallpaperManager wallpapers = shadowOf(WallpaperManager.getInstance(context));
        assertEquals(4, wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
        assertEquals(6, wallpapers.getBitmap(WallpaperManager.FLAG_LOCK).getWidth());
    }

    /** Runs prepareImage and returns what reached the UI thread: the File or the Exception. */
    private static Object prepare(Activity activity, String url) throws Exception {
        Object[] result = new Object[1];
        WallpaperUtils2.prepareImage(activity, url, new WallpaperUtils2.OnImageReadyCallback() {
            @Override
            public void onImageReady(File file) {
                assertTrue(Looper.getMainLooper().isCurrentThread());
                result[0] = file;
            }

            @Override
            public void onFailed(Exception e) {
                result[0] = e;
            }
        });
        for (int i = 0; i < 200 && result[0] == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    @Test
    public void downloadsAnImageAndSavesItToTheGallery() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File source = png(new File(context.getFilesDir(), "remote.png"), 5);
        File ready = (File) prepare(activity, source.getPath());
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(ready.toPath()));

        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        resolver.setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
        WallpaperUtils2.downloadToGallery(activity, ready);
        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("Pictures", values.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        assertArrayEquals(Files.readAllBytes(source.toPath()), saved.toByteArray());
        assertEquals("Saved to the gallery", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMissingImageReportsFailure() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertNotNull((Exception) prepare(activity, new File(context.getFilesDir(), "none.png").getPath()));
    }
}
