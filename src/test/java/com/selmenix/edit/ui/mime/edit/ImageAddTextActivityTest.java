/*
 * Drives the add-text editor. The @Before method opens it on a 40 by 40 white PNG and waits until
 * the picture is shown. Tests then type into et_content and tap iv_add to turn the text into a
 * sticker on stickers_layout. The fields hold the activity and the two views every test uses, so
 * setup must run before any test. One test follows adding, editing by double tap, recolouring,
 * ending the edit and saving; the other checks that empty text is rejected.
 */
package com.selmenix.edit.ui.mime.edit;

import static com.selmenix.edit.EditTesting.confirmAndGetResult;
import static com.selmenix.edit.EditTesting.drag;
import static com.selmenix.edit.EditTesting.near;
import static com.selmenix.edit.EditTesting.picture;
import static com.selmenix.edit.EditTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.edit.EditTesting;
import com.selmenix.edit.R;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageAddTextActivityTest {
    private ImageAddTextActivity activity;
    private EditText content;
    private StickerView stickers;

    @Before
    public void start() throws Exception {
        EditTesting.grantStorage();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageAddTextActivity.class)
                .putExtra(ImageAddTextActivity.INTENT_KEY_IMG_PATH, picture("text", 40, 40, Color.WHITE, Color.WHITE));
        activity = Robolectric.buildActivity(ImageAddTextActivity.class, intent).setup().get();
        ImageView image = activity.findViewById(R.id.iv_img);
        // The picture is set on the image view only after loading finishes, so waitFor idles until
        // it has a drawable.
        waitFor(() -> image.getDrawable() != null);
        content = activity.findViewById(R.id.et_content);
        stickers = activity.findViewById(R.id.stickers_layout);
    }

    @Test
    public void textIsAddedRecolouredAfterADoubleTapAndSaved() throws Exception {
        content.setText("Hello");
        activity.findViewById(R.id.iv_add).performClick();
        assertEquals(1, stickers.getStickerCount());
        // Adding a sticker empties the input.
        assertEquals("", content.getText().toString());

        // A one-point drag sends DOWN and UP at the same place, so these two calls act as a double
        // tap at the centre of the sticker view.
        drag(stickers, stickers.getWidth() / 2f, stickers.getHeight() / 2f);
        drag(stickers, stickers.getWidth() / 2f, stickers.getHeight() / 2f);
        // The double tap loads the sticker's text back into the input for editing.
        assertEquals("Hello", content.getText().toString());
        // Added in the first colour (orange), then the edited sticker is turned green.
        ((RecyclerView) activity.findViewById(R.id.rv_color)).getChildAt(2).performClick();
        // Adding while a sticker is edited ends the edit; it adds no second sticker.
        activity.findViewById(R.id.iv_add).performClick();
        assertEquals(1, stickers.getStickerCount());
        assertEquals("", content.getText().toString());

        activity.findViewById(R.id.tv_title_right).performClick();
        Bitmap result = confirmAndGetResult(activity);
        // The saved picture is as wide as fl_canvas, not the 40-pixel source.
        assertEquals(activity.findViewById(R.id.fl_canvas).getWidth(), result.getWidth());
        int green = 0;
        for (int x = 0; x < result.getWidth(); x++) {
            for (int y = 0; y < result.getHeight(); y++) {
                green += near(0xff30c264, result.getPixel(x, y)) ? 1 : 0;
            }
        }
        // More than 20 pixels near the green value show that the text was recoloured; the first
        // colour, orange, would not be counted.
        assertTrue(green > 20);
    }

    @Test
    public void emptyTextAddsNothing() {
        activity.findViewById(R.id.iv_add).performClick();
        assertEquals("请输入文字", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stickers.getStickerCount());
    }
}
