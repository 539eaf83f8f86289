/*
 * Exercises the jigsaw screen end to end with generated pictures. Each test starts the activity
 * with a list of picture paths, chooses layouts or frame shapes, selects pieces by tapping,
 * applies mirror, turn or replace, then saves and checks pixel colours in the result. Pictures
 * load in the background, so taps and pixel checks are repeated through waitFor until they take
 * effect. setUp grants storage and clears FileProvider's root cache before any test builds the
 * activity.
 */
package com.garraro.wallpapercomponent.ui.mime;

import static android.os.Looper.getMainLooper;
import static com.selmenix.edit.EditTesting.confirmAndGetResult;
import static com.selmenix.edit.EditTesting.drag;
import static com.selmenix.edit.EditTesting.near;
import static com.selmenix.edit.EditTesting.picture;
import static com.selmenix.edit.EditTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.gyjc.funwidgets.R;
import com.selmenix.edit.EditTesting;
import com.selmenix.edit.utils.ViewBitmapUtils;
import com.xiaopo.flying.puzzle.PuzzleUtils;
import com.xiaopo.flying.puzzle.PuzzleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewLayoutJigsawActivityTest {
    /**
     * Nine distinct colours, one per picture in the nine-picture test, so each piece can be told
     * apart by its pixels.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN,
            Color.MAGENTA, Color.BLACK, Color.GRAY, 0xffff8800};

    /**
     * Set by start and read by the helpers and tests.
     */
    private NewLayoutJigsawActivity activity;
    private PuzzleView puzzle;

    @Before
    public void setUp() throws Exception {
        EditTesting.grantStorage();
        // FileProvider keeps each authority's roots for the whole process, but each test has its
        // own data directory.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    private void start(String... paths) {
        // The pictures travel in the pathList extra as an ArrayList of path strings.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewLayoutJigsawActivity.class)
                .putStringArrayListExtra("pathList", new ArrayList<>(List.of(paths)));
        activity = Robolectric.buildActivity(NewLayoutJigsawActivity.class, intent).setup().get();
        puzzle = activity.findViewById(R.id.puzzle_view);
    }

    /**
     * Taps the puzzle at that fraction of its size until a piece is selected there (the pictures
     * load in the background).
     */
    private void select(float x, float y) throws InterruptedException {
        waitFor(() -> {
            // The fractions are scaled on each try, so the current size of the puzzle is used.
            drag(puzzle, x * puzzle.getWidth(), y * puzzle.getHeight());
            // con_bitmap counts as proof of selection: it becomes visible once a piece is
            // selected.
            return activity.findViewById(R.id.con_bitmap).getVisibility() == View.VISIBLE;
        });
    }

    private Bitmap save() {
        // tv_title_right starts the save, and confirmAndGetResult completes it and returns the
        // saved bitmap.
        activity.findViewById(R.id.tv_title_right).performClick();
        return confirmAndGetResult(activity);
    }

    @Test
    public void onePictureTakesTheChosenFrameShape() throws Exception {
        start(picture("one", 40, 40, Color.RED, Color.RED));
        // Runs 100 ms of main-thread work so the shape list is laid out before its children are
        // counted.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView shapes = activity.findViewById(R.id.recycler_layout);
        assertEquals(3, shapes.getChildCount());
        shapes.getChildAt(2).performClick();

        View avatar = activity.findViewById(R.id.mMixtureAvatarView);
        // side is the largest centred square. Offsetting by half the spare width or height plus 3
        // pixels puts the sample just inside that square's top-left corner; on a 300 by 400 view,
        // side is 300 and the point is (3, 53).
        int side = Math.min(avatar.getWidth(), avatar.getHeight());
        // The square's corner shows the picture; the first shape, a circle, leaves it white.
        assertTrue(near(Color.RED, save().getPixel((avatar.getWidth() - side) / 2 + 3, (avatar.getHeight() - side) / 2 + 3)));
    }

    @Test
    public void twoPicturesOneFlippedAndTurnedAQuarter() throws Exception {
        start(picture("left", 40, 40, Color.RED, Color.BLUE), picture("right", 40, 40, Color.GREEN, Color.GREEN));
        // Selects the left piece by tapping a quarter of the way across and halfway down.
        select(0.25f, 0.5f);
        // The checks below expect these three clicks to leave the piece mirrored and turned one
        // quarter clockwise.
        activity.findViewById(R.id.iv_bitmap_03).performClick();
        activity.findViewById(R.id.iv_bitmap_05).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.degree_seek_bar).getVisibility());
        activity.findViewById(R.id.iv_bitmap_05).performClick();

        // The sizes are read before saving because the saved bitmap is sampled in the puzzle
        // view's coordinates.
        int w = puzzle.getWidth();
        int h = puzzle.getHeight();
        Bitmap result = save();
        // Mirrored, the blue half is on the left; turned clockwise, it is on top.
        assertTrue(near(Color.BLUE, result.getPixel(w / 8, h / 4)));
        assertTrue(near(Color.RED, result.getPixel(w / 8, h * 3 / 4)));
        assertTrue(near(Color.GREEN, result.getPixel(w * 3 / 4, h / 2)));
    }

    @Test
    public void ninePicturesInAnotherLayoutWithAPieceReplaced() throws Exception {
        String[] paths = new String[9];
        for (int i = 0; i < 9; i++) {
            paths[i] = picture("nine" + i, 30, 30, COLORS[i], COLORS[i]);
        }
        start(paths);
        RecyclerView layouts = activity.findViewById(R.id.recycler_layout);
        // There is one layout entry for each nine-piece layout that PuzzleUtils returns.
        assertEquals(PuzzleUtils.getPuzzleLayouts(9).size(), layouts.getAdapter().getItemCount());
        // The pictures are loaded (a piece can be selected) before another layout is chosen, as the
        // screen reads the list that the loaded pictures are put into.
        select(0.5f, 0.5f);
        // The first layout: nine strips side by side.
        layouts.getChildAt(0).performClick();
        // At 0.15 of the width, the tap falls in the second of the nine strips, which spans 1/9 to
        // 2/9 (about 0.111 to 0.222), near the top.
        select(0.15f, 0.1f);

        activity.findViewById(R.id.iv_bitmap_02).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // Leaving the picker without a picture changes nothing.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        activity.findViewById(R.id.iv_bitmap_02).performClick();
        picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.solrodex.sticker.mime.image.SImageListActivity", picker.intent.getComponent().getClassName());
        // The picker is asked for at most one picture.
        assertEquals(1, picker.intent.getIntExtra("max", 0));
        ArrayList<String> picked = new ArrayList<>(List.of(picture("new", 30, 30, Color.WHITE, Color.WHITE)));
        // The chosen path comes back in the image extra as a one-item list.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("image", picked));
        int w = puzzle.getWidth();
        int h = puzzle.getHeight();
        // The replacement loads in the background, so the view is redrawn into a bitmap until the
        // tapped point turns white.
        waitFor(() -> near(Color.WHITE, ViewBitmapUtils.createBitmapFromView(puzzle).getPixel(w * 15 / 100, h / 10)));

        Bitmap result = save();
        // The replaced second strip is now white; 0.05 lies in the first strip and 0.25 in the
        // third, which keep COLORS[0] and COLORS[2]. On a width of 900, the sample points are x =
        // 135, 45 and 225.
        assertTrue(near(Color.WHITE, result.getPixel(w * 15 / 100, h / 10)));
        assertTrue(near(COLORS[0], result.getPixel(w / 20, h / 10)));
        assertTrue(near(COLORS[2], result.getPixel(w * 25 / 100, h / 10)));
    }
}
