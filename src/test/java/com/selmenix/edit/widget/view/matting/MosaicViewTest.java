package com.selmenix.edit.widget.view.matting;

import static android.os.Looper.getMainLooper;
import static com.selmenix.edit.EditTesting.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MosaicViewTest {

    @Test
    public void aStrokePaintsMosaicAlongTheFingerAndIsReported() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MosaicView view = new MosaicView(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(200, 200));
        shadowOf(getMainLooper()).idle();
        List<Integer> strokes = new ArrayList<>();
        view.setOnStackChange((undo, redo) -> strokes.add(undo.size()));
        view.setShowIndicator(false);

        drag(view, 20, 100, 100, 100, 180, 100);
        assertEquals(List.of(1), strokes);
        Bitmap drawn = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        assertNotEquals(0, Color.alpha(drawn.getPixel(60, 100)));
        assertEquals(0, Color.alpha(drawn.getPixel(60, 20)));
    }
}
