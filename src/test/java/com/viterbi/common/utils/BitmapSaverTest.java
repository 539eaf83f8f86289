package com.viterbi.common.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayOutputStream;
import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class BitmapSaverTest {
    @Test
    public void savesToGalleryAndSharesThroughFileProvider() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);

        ShadowContentResolver gallery = shadowOf(activity.getContentResolver());
        ByteArrayOutputStream galleryCopy = new ByteArrayOutputStream();
        gallery.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), galleryCopy);

        String path = BitmapSaver.saveToAlbum(activity, bitmap, "sampleuser", "wall.jpg", true);
        assertEquals(8, BitmapFactory.decodeFile(path).getWidth());
        ContentValues row = gallery.getInsertStatements().get(0).getContentValues();
        assertEquals("wall.jpg", row.getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        assertEquals("Pictures/sampleuser", row.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        assertEquals(8, BitmapFactory.decodeByteArray(galleryCopy.toByteArray(), 0, galleryCopy.size()).getWidth());

        FileShareUtils.shareFile(activity, "com.gyjc.funwidgets.fileProvider", path);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals("content://com.gyjc.funwidgets.fileProvider", uri.getScheme() + "://" + uri.getAuthority());
        try (Cursor file = activity.getContentResolver().query(uri, null, null, null, null)) {
            file.moveToFirst();
            assertEquals("wall.jpg", file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(new File(path).length(), file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
