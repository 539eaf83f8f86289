/*
 * Drives the two beauty editors on generated PNGs. In ImageBeautyActivity, brightness and
 * saturation seek bars change the picture shown in iv_img_edit. In ImageBeauty02Activity, a level
 * bar smooths the picture once tracking stops. shown reads one pixel of the displayed bitmap.
 * Because results arrive later, the tests use waitFor, which idles until the expected colour
 * appears. Each test saves through the title button and confirm dialog and checks the same colour
 * in the returned file.
 */
package com.selmenix.edit.ui.mime.filter;

import static com.selmenix.edit.EditTesting.confirmAndGetResult;
import static com.selmenix.edit.EditTesting.near;
import static com.selmenix.edit.EditTesting.onScreen;
import static com.selmenix.edit.EditTesting.picture;
import static com.selmenix.edit.EditTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.selmenix.edit.EditTesting;
import com.selmenix.edit.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BeautyTest {

    @Before
    public void grantStorage() {
        EditTesting.grantStorage();
    }

    private static <T extends Activity> T start(Class<T> type, String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("INTENT_KEY_IMG_PATH", path);
        // Unlike the helper in EditorsTest this one does not idle; the tests wait on the shown
        // picture instead.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static int shown(Activity activity, int x, int y) {
        ImageView image = activity.findViewById(R.id.iv_img_edit);
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(x, y);
    }

    @Test
    public void brightnessAndSaturationSlidersChangeThePictureThatIsSaved() throws Exception {
        ImageBeautyActivity activity = start(ImageBeautyActivity.class, picture("beauty", 20, 20, 0xff806040, 0xff806040));
        ((SeekBar) activity.findViewById(R.id.seekbar)).setProgress(200);
        // Traced: progress 200 adds 200 − 127 = 73 to each channel, so 128, 96, 64 become 201,
        // 169, 137, which is 0xc9a989.
        waitFor(() -> near(0xffc9a989, shown(activity, 5, 5)));
        ((SeekBar) activity.findViewById(R.id.seek_bar02)).setProgress(0);
        // Saturation 0 leaves a grey with three equal channels of 174 (0xae).
        waitFor(() -> near(0xffaeaeae, shown(activity, 5, 5)));

        activity.findViewById(R.id.tv_title_right).performClick();
        assertTrue(near(0xffaeaeae, confirmAndGetResult(activity).getPixel(10, 10)));
    }

    @Test
    public void aDragShowsAndSavesThePictureWhereTheBarStopped() throws Exception {
        ImageBeautyActivity activity = start(ImageBeautyActivity.class, picture("drag", 200, 200, 0xff787878, 0xff787878));
        SeekBar brightness = activity.findViewById(R.id.seekbar);
        int expected = 0;
        for (int round = 0; round < 8; round++) {
            // a quick drag to the right end, then back to a place left of the middle not seen before
            for (int progress = 128; progress <= 255; progress++) {
                brightness.setProgress(progress);
            }
            brightness.setProgress(100 - 10 * round);
            // Traced: round 0 stops at 100, giving 120 + 100 − 127 = 93. Each later round stops 10
            // lower, down to 30 and a grey of 23 in round 7.
            int grey = 120 + brightness.getProgress() - 127;
            int last = expected = Color.rgb(grey, grey, grey);
            waitFor(() -> shown(activity, 5, 5) == last);
            // steps still running would replace it within this time
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            // The picture is still the same after the pause, so no step from the sweep replaced it
            // later.
            assertEquals(expected, shown(activity, 5, 5));
        }

        activity.findViewById(R.id.tv_title_right).performClick();
        // The saved file matches the last stop, a grey of 23.
        assertTrue(near(expected, confirmAndGetResult(activity).getPixel(10, 10)));
    }

    @Test
    public void beauty02SmoothsThePictureThatIsSaved() throws Exception {
        ImageBeauty02Activity activity = start(ImageBeauty02Activity.class, picture("beauty02", 20, 20, Color.BLACK, Color.WHITE));
        // Both radio buttons must have a size and lie wholly inside the window.
        assertTrue(onScreen(activity.findViewById(R.id.radiobutton_two)) && onScreen(activity.findViewById(R.id.radiobutton_three)));
        SeekBar level = activity.findViewById(R.id.seekbar);
        level.setProgress(100);
        // setProgress does not call the tracking callbacks, so the end of a touch is signalled by
        // calling onStopTrackingTouch directly.
        activity.onStopTrackingTouch(level);
        // The last black column now averages two white ones of five.
        waitFor(() -> near(0xff666666, shown(activity, 9, 10)));

        activity.findViewById(R.id.iv_title_right).performClick();
        // The saved file carries the smoothed value, not the loaded black.
        assertTrue(near(0xff666666, confirmAndGetResult(activity).getPixel(9, 10)));
    }

    @Test
    public void beauty02SavesTheLoadedPictureOnceTheLevelIsBackAtZero() throws Exception {
        ImageBeauty02Activity activity = start(ImageBeauty02Activity.class, picture("undone", 20, 20, Color.BLACK, Color.WHITE));
        SeekBar level = activity.findViewById(R.id.seekbar);
        level.setProgress(100);
        activity.onStopTrackingTouch(level);
        waitFor(() -> near(0xff666666, shown(activity, 9, 10)));
        level.setProgress(0);
        // Returning to level 0 and stopping makes the editor show the loaded picture again.
        activity.onStopTrackingTouch(level);

        activity.findViewById(R.id.iv_title_right).performClick();
        // Column 9 is black again, so the earlier smoothing is not kept.
        assertTrue(near(Color.BLACK, confirmAndGetResult(activity).getPixel(9, 10)));
    }

    @Test
    public void beauty02SavesTheLoadedPictureWhenNothingWasProcessed() throws Exception {
        ImageBeauty02Activity activity = start(ImageBeauty02Activity.class, picture("plain", 20, 20, Color.BLACK, Color.WHITE));
        // Saving without touching the level returns the loaded picture unchanged.
        activity.findViewById(R.id.iv_title_right).performClick();
        assertTrue(near(Color.BLACK, confirmAndGetResult(activity).getPixel(9, 10)));
    }
}
