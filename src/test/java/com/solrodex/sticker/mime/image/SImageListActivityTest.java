/*
 * Exercises the picture picker against Robolectric's media store. Each test inserts PNG rows with
 * chosen DATE_ADDED values, starts the activity with a "max" extra, taps grid rows and reads the
 * result intent. The expectations rely on the grid showing the newest picture at position 0, so
 * pictures must be added before start, and each tap drains the main looper before the next one.
 */
package com.solrodex.sticker.mime.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrodex.sticker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SImageListActivityTest {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    private SImageListActivity activity;

    /** Adds a picture to the device's gallery, as a camera would, and returns its path. */
    private String addPicture(String name, long added) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        values.clear();
        // The date goes in through a second update once the row exists; the tests use it only for
        // order, and a larger value puts a picture earlier in the grid.
        values.put(MediaStore.Images.Media.DATE_ADDED, added);
        resolver.update(uri, values, null, null);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            // A real 4x4 PNG is written into the row so that the returned path decodes to a
            // bitmap, which oneTapPicksTheNewestPicture checks.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The DATA column holds the file path, which is the value the picker returns and the tests
        // compare against.
        try (Cursor row = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            return row.getString(0);
        }
    }

    private void start(int max) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SImageListActivity.class).putExtra("max", max);
        activity = Robolectric.buildActivity(SImageListActivity.class, intent).setup().get();
        // Draining the looper after setup lets the gallery load reach the grid before any item is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View item(int position) {
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which would
        // fail here with a NullPointerException.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tap(int... positions) {
        for (int position : positions) {
            item(position).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String count() {
        return ((TextView) activity.findViewById(R.id.tv_count)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private List<String> picked() {
        // The result code is asserted first, so a test fails here if the activity never set
        // RESULT_OK, before its list is read.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getStringArrayListExtra("image");
    }

    @Test
    public void oneTapPicksTheNewestPicture() throws Exception {
        addPicture("old.png", 100);
        String newest = addPicture("new.png", 200);
        start(1);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_sure).getVisibility());
        tap(0);
        assertEquals(List.of(newest), picked());
        assertNotNull(BitmapFactory.decodeFile(newest));
    }

    @Test
    public void severalPicturesComeBackInTheOrderPicked() throws Exception {
        String a = addPicture("a.png", 100);
        String b = addPicture("b.png", 200);
        addPicture("c.png", 300);
        start(9);
        // Rows run newest first, so positions 2, 0 and 1 are a, c and b, which the count shows as
        // "3/9".
        tap(2, 0, 1);
        assertEquals("3/9", count());
        tap(0); // unmarks c
        assertEquals(View.GONE, item(0).findViewById(R.id.iv_check).getVisibility());
        assertEquals(View.VISIBLE, item(2).findViewById(R.id.iv_check).getVisibility());
        activity.findViewById(R.id.tv_sure).performClick();
        // Once c is unmarked, the result keeps the remaining picks in the order they were tapped:
        // a, then b.
        assertEquals(List.of(a, b), picked());
    }

    @Test
    public void refusesAnEmptyPickAndMoreThanMax() throws Exception {
        addPicture("a.png", 100);
        addPicture("b.png", 200);
        addPicture("c.png", 300);
        start(2);
        // Confirming with nothing marked only shows a toast; the activity keeps running.
        activity.findViewById(R.id.tv_sure).performClick();
        assertEquals("Pick a picture first", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // The third tap is refused with a toast, so the count stays at the maximum and the
        // confirmed result holds two paths.
        tap(0, 1, 2);
        assertEquals("You can pick at most 2 pictures", ShadowToast.getTextOfLatestToast());
        assertEquals("2/2", count());
        activity.findViewById(R.id.tv_sure).performClick();
        assertEquals(2, picked().size());
    }
}
