/*
 * Opens each picture editor with a generated PNG path in the INTENT_KEY_IMG_PATH extra and makes
 * one edit by clicks or drags. It then saves through the title-bar button and its confirm dialog,
 * and checks the size and colours of the picture handed back. start builds and idles the activity,
 * and save chains the title click into the shared confirm helper. The @Before method grants
 * storage before every test. Colours are compared with near, which allows a difference below 60 in
 * each channel.
 */
package com.selmenix.edit.ui.mime.edit;

import static android.os.Looper.getMainLooper;
import static com.selmenix.edit.EditTesting.confirmAndGetResult;
import static com.selmenix.edit.EditTesting.drag;
import static com.selmenix.edit.EditTesting.near;
import static com.selmenix.edit.EditTesting.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.edit.EditTesting;
import com.selmenix.edit.R;
import com.selmenix.edit.ui.mime.filter.PictureFilter02Activity;
import com.selmenix.edit.widget.view.CropView;
import com.selmenix.edit.widget.view.GraffitiView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The editors the tools tab starts with INTENT_KEY_IMG_PATH, each edited and saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorsTest {
    private static final int RED = Color.RED;
    private static final int BLUE = Color.BLUE;
    private static final int WHITE = Color.WHITE;

    @Before
    public void grantStorage() {
        EditTesting.grantStorage();
    }

    private static <T extends Activity> T start(Class<T> type, String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("INTENT_KEY_IMG_PATH", path);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idles so that work the editor posts while loading the picture has run before any view is
        // touched.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static Bitmap save(Activity activity) {
        // The save button only opens the confirm dialog; confirmAndGetResult taps confirm and
        // decodes the file named in the result.
        activity.findViewById(R.id.tv_title_right).performClick();
        return confirmAndGetResult(activity);
    }

    @Test
    public void cropKeepsTheDraggedFrameAtTheChosenRatio() throws Exception {
        ImageCroppingActivity activity = start(ImageCroppingActivity.class, picture("crop", 40, 20, RED, BLUE));
        CropView crop = activity.findViewById(R.id.vbp_crop);
        // The ratio is set before dragging, so the frame is held at 1:1 while the drag defines it.
        activity.findViewById(R.id.vbp_ratio_1_1).performClick();
        float[] frame = {0, 0, 10, 20};
        // mapPoints turns the picture coordinates (0,0) and (10,20) into view coordinates. drag
        // then sends DOWN at the first point and MOVE and UP at the second.
        crop.getImageMatrix().mapPoints(frame);
        drag(crop, frame);

        Bitmap result = save(activity);
        // The dragged 10 by 20 area comes back as 10 by 10, so the ratio clamps the frame. The
        // point (8,8) lies in the red left half, where x is below 20.
        assertEquals(10, result.getWidth());
        assertEquals(10, result.getHeight());
        assertTrue(near(RED, result.getPixel(8, 8)));
    }

    @Test
    public void graffitiDrawsInTheChosenColourAndUndoTakesBackTheLastStroke() throws Exception {
        ImageGraffitiActivity activity = start(ImageGraffitiActivity.class, picture("graffiti", 160, 160, WHITE, WHITE));
        GraffitiView graffiti = activity.findViewById(R.id.vbp_graffiti);
        ((RecyclerView) activity.findViewById(R.id.vbp_rv_color)).getChildAt(3).performClick();
        float[] across = {10, 80, 150, 80};
        float[] down = {80, 10, 80, 150};
        // Both strokes go through the image matrix, so they land on picture row 80 and column 80
        // whatever scaling the view applies.
        graffiti.getImageMatrix().mapPoints(across);
        graffiti.getImageMatrix().mapPoints(down);
        drag(graffiti, across);
        drag(graffiti, down);
        // Undo removes only the later, vertical stroke.
        activity.findViewById(R.id.vbp_undo).performClick();

        Bitmap result = save(activity);
        assertEquals(160, result.getWidth());
        assertTrue(near(0xff1e88e5, result.getPixel(40, 80)));
        // The point (40,80) is on the kept horizontal stroke, while (80,40) lay on the undone
        // vertical stroke and is white again.
        assertTrue(near(WHITE, result.getPixel(80, 40)));
    }

    @Test
    public void tappedStickerIsSavedOnThePicture() throws Exception {
        ImageStickerActivity activity = start(ImageStickerActivity.class, picture("sticker", 40, 40, WHITE, WHITE));
        activity.findViewById(R.id.vbp_sticker_1).performClick();

        Bitmap result = save(activity);
        // The result is as wide as the sticker view rather than the 40-pixel source, and its
        // centre carries the sticker's colour.
        assertEquals(activity.findViewById(R.id.vbp_sticker_view).getWidth(), result.getWidth());
        assertTrue(near(0xffe53935, result.getPixel(result.getWidth() / 2, result.getHeight() / 2)));
    }

    @Test
    public void revolveTurnsAndMirrorsThePicture() throws Exception {
        RevolveActivity activity = start(RevolveActivity.class, picture("revolve", 40, 20, RED, BLUE));
        // Traced on the 40 by 20 picture, red left and blue right: turning right gives 20 by 40
        // with red on top. The vertical flip then puts blue on top, so (10,5) is blue and (10,35)
        // is red.
        activity.findViewById(R.id.vbp_rotate_right).performClick();
        activity.findViewById(R.id.vbp_flip_v).performClick();

        Bitmap result = save(activity);
        assertEquals(20, result.getWidth());
        assertEquals(40, result.getHeight());
        assertTrue(near(BLUE, result.getPixel(10, 5)));
        assertTrue(near(RED, result.getPixel(10, 35)));
    }

    @Test
    public void eachFilterStartsFromTheOriginalPicture() throws Exception {
        PictureFilter02Activity activity = start(PictureFilter02Activity.class, picture("filter", 20, 20, 0xffc83228, 0xffc83228));
        activity.findViewById(R.id.vbp_filter_grey).performClick();
        int grey = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.vbp_iv_img)).getDrawable()).getBitmap().getPixel(5, 5);
        // A grey pixel has equal channels.
        assertEquals(Color.red(grey), Color.green(grey));
        activity.findViewById(R.id.vbp_filter_invert).performClick();

        // 0xff37cdd7 is 255 minus each channel of 0xffc83228 (200, 50, 40 become 55, 205, 215).
        // This shows invert was applied to the original picture, not to the grey result.
        assertTrue(near(0xff37cdd7, save(activity).getPixel(10, 10)));
    }

    @Test
    public void unreadablePictureClosesTheEditorWithAMessage() {
        // A path with no file behind it makes the editor finish at once and show its no-image
        // toast.
        RevolveActivity activity = start(RevolveActivity.class, "/no/such.png");
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.vbp_toast_no_image), ShadowToast.getTextOfLatestToast());
    }
}
