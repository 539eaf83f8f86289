/*
 * Drives the icon picker activity under Robolectric: it waits for the icon grid to fill, switches
 * category through the title list, then checks that tapping an icon finishes with RESULT_OK and an
 * asset path that opens as an image 48 pixels wide.
 */
package com.solrodex.sticker.mime.edit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrodex.sticker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SIconSeActivityTest {
    /**
     * Clicks the row bound at the given adapter position, then drains the main looper so work
     * posted by the click runs before the next assertion; a position not yet laid out gives a null
     * holder and a NullPointerException.
     */
    private static void tap(RecyclerView recycler, int position) {
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void picksAnIconFromTheSecondCategory() throws Exception {
        SIconSeActivity activity = Robolectric.buildActivity(SIconSeActivity.class).setup().get();
        RecyclerView titles = activity.findViewById(R.id.recycler_title);
        RecyclerView icons = activity.findViewById(R.id.recycler);
        // Polls for at most 500 rounds of 10 ms, about five seconds, and stops as soon as the icon
        // grid has any child view.
        for (int i = 0; i < 500 && icons.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("Circles", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(3, icons.getAdapter().getItemCount());

        tap(titles, 1);
        assertEquals("Squares", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        tap(icons, 2);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String icon = shadowOf(activity).getResultIntent().getStringExtra("icon");
        assertEquals("s_icons/squares/teal.png", icon);
        assertEquals(48, BitmapFactory.decodeStream(activity.getAssets().open(icon)).getWidth());
    }
}
