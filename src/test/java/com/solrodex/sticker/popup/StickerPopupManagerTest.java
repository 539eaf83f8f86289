/*
 * Shows the text input popup on a bare AppCompatActivity and checks both outcomes of its confirm
 * button: with empty text it shows a toast, stays open and does not call back; with typed text it
 * calls back once with that text and dismisses itself.
 */
package com.solrodex.sticker.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solrodex.sticker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StickerPopupManagerTest {
    @Test
    public void textPopupRefusesEmptyTextAndReturnsTyped() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        List<Object> results = new ArrayList<>();
        // An empty starting text and results::add as the callback let the test see every value the
        // popup hands back.
        new StickerPopupManager(activity).showTextInputPopup(activity.getWindow().getDecorView(), "", results::add);
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();

        popup.getContentView().findViewById(R.id.iv_ok).performClick();
        // The main looper is drained before the toast is read, so work posted by the click has
        // run.
        shadowOf(Looper.getMainLooper()).idle();
        // utilcodex's toast writes its text into its own view
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("Please enter some text", toast.getText().toString());
        assertTrue(popup.isShowing());
        assertTrue(results.isEmpty());

        ((EditText) popup.getContentView().findViewById(R.id.et_text)).setText("Hello");
        popup.getContentView().findViewById(R.id.iv_ok).performClick();
        // No looper drain comes before this check, so the callback runs during the click itself.
        assertEquals(List.of("Hello"), results);
        assertFalse(popup.isShowing());
    }
}
