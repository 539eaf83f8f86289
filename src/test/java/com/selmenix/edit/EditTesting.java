package com.selmenix.edit;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.function.BooleanSupplier;

/**
 * Pictures, waiting and the save flow shared by the editor tests.
 */
public final class EditTesting {
    private EditTesting() {
    }

    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
    }

    /**
     * A w x h PNG in the cache directory, coloured left half / right half.
     */
    public static String picture(String name, int w, int h, int left, int right) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(left);
        Paint paint = new Paint();
        paint.setColor(right);
        new Canvas(bitmap).drawRect(w / 2f, 0, w, h, paint);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Runs the main looper, letting background work (Glide, Rx, AsyncTask, threads) finish,
     * until the condition holds.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Taps save's confirm dialog; returns the picture the editor handed back as "image".
     */
    public static Bitmap confirmAndGetResult(Activity activity) {
        ShadowDialog.getLatestDialog().findViewById(R.id.vtb_confirm).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(activity.isFinishing());
        return BitmapFactory.decodeFile(result.getStringExtra("image"));
    }

    /**
     * A finger moved over the view along the points (view coordinates, x/y pairs).
     */
    public static void drag(View view, float... points) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= points.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            int at = Math.min(i, points.length - 2);
            MotionEvent event = MotionEvent.obtain(t, t + i, action, points[at], points[at + 1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /**
     * Whether the view has a size and lies wholly inside its window.
     */
    public static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        return view.getWidth() > 0 && view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight();
    }

    /**
     * Whether the colour is within 60 of the expected one in each channel (JPEG is lossy).
     */
    public static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) < 60
                && Math.abs(Color.green(expected) - Color.green(actual)) < 60
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 60;
    }
}
