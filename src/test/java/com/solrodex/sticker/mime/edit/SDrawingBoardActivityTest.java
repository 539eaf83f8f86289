/*
 * Drives the drawing board screen. start opens SDrawingBoardActivity with an optional picture path
 * in the "path" extra and keeps its DrawBoardView. Tests draw on it with synthetic touches and
 * change pens, widths and colour through the tool buttons, their popups and a dialog. They then
 * read pixels from the board's bitmap or from the saved PNG. start and click idle the main looper,
 * so popups, dialogs and redraws are done before the next check. waitFor covers work that ends
 * later, such as saving and picture loading.
 */
package com.solrodex.sticker.mime.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.king.drawboard.view.DrawBoardView;
import com.selmenix.edit.EditTesting;
import com.skydoves.colorpickerview.ColorPickerView;
import com.solrodex.sticker.R;
import com.solrodex.sticker.widget.view.CicleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SDrawingBoardActivityTest {
    /**
     * The colour strokes have before any colour is picked; the pixel checks compare with it
     * exactly, without a tolerance.
     */
    private static final int INK = 0xFF333333;
    private final Application app = RuntimeEnvironment.getApplication();
    private SDrawingBoardActivity activity;
    private DrawBoardView board;

    /**
     * A null path opens the board without a picture.
     */
    private void start(String path) {
        Intent intent = new Intent(app, SDrawingBoardActivity.class).putExtra("path", path);
        activity = Robolectric.buildActivity(SDrawingBoardActivity.class, intent).setup().get();
        board = activity.findViewById(R.id.drawBoardView);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Same loop as EditTesting.waitFor: up to 500 rounds of idling and a 10 ms sleep, about five
     * seconds, and then the condition is asserted.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void touch(View view, int action, float x, float y) {
        // Uses down time 0 and the current time as the event time.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    /**
     * Sends a single MOVE straight to the end point, so even the free pen draws a straight segment
     * from start to end.
     */
    private void drag(float x1, float y1, float x2, float y2) {
        touch(board, MotionEvent.ACTION_DOWN, x1, y1);
        touch(board, MotionEvent.ACTION_MOVE, x2, y2);
        touch(board, MotionEvent.ACTION_UP, x2, y2);
    }

    private int pixel(int x, int y) {
        // Reads the board's live bitmap, so undo, redo and clear can be checked without saving.
        return board.getImageBitmap().getPixel(x, y);
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static View popupView(int id) {
        return popup().getContentView().findViewById(id);
    }

    /** Taps a pen in the pen-style popup (iv_03). */
    private void pickPen(int penId) {
        click(R.id.iv_03);
        popupView(penId).performClick();
        // Choosing a pen must close the popup.
        assertFalse(popup().isShowing());
    }

    /** Drags the thickness popup's seek bar to 60% and returns the value chosen. */
    private static int slideThickness() {
        View content = popup().getContentView();
        // Measures and lays out the popup content 320 pixels wide so the seek bar has a width; the
        // touch position below is computed from it.
        content.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        content.layout(0, 0, 320, content.getMeasuredHeight());
        SeekBar seekBar = (SeekBar) popupView(R.id.seekBar);
        // x sits 60% along the track between the paddings. For example, a 320-pixel bar with 20
        // pixels of padding on each side gives 20 + 0.6 × 280 = 188.
        float x = seekBar.getPaddingLeft() + 0.6f * (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight());
        touch(seekBar, MotionEvent.ACTION_DOWN, x, 5);
        touch(seekBar, MotionEvent.ACTION_UP, x, 5);
        // The preview's height must match the chosen progress; the returned progress is then used
        // as the stroke width in the pixel checks.
        assertEquals(seekBar.getProgress(), popupView(R.id.view_thickness).getLayoutParams().height);
        return seekBar.getProgress();
    }

    @Test
    public void drawsWithEachPenModeAndSavesThePng() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Storage is granted here because this test saves a file.
        start(null);
        // Without a picture the board is square.
        assertEquals(board.getWidth(), board.getHeight());
        drag(10, 20, 150, 20);
        pickPen(R.id.iv_pen_02);
        drag(10, 60, 150, 140);
        pickPen(R.id.iv_pen_05);
        drag(170, 20, 300, 100);
        pickPen(R.id.iv_pen_04);
        drag(10, 160, 150, 300);
        click(R.id.iv_eraser);
        // This vertical eraser stroke at x=40 crosses the first stroke at (40,20).
        drag(40, 0, 40, 40);

        click(R.id.iv_save);
        // Saving ends later; the activity finishes once the result is set.
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra("image");
        assertTrue(path.endsWith(".png"));
        Bitmap saved = BitmapFactory.decodeFile(path);
        // The saved PNG has the board's 320-pixel width.
        assertEquals(320, saved.getWidth());
        assertEquals(INK, saved.getPixel(80, 20));     // free path
        assertEquals(Color.WHITE, saved.getPixel(40, 20)); // rubbed out
        // The line from (10,60) to (150,140) passes x=80 at y = 60 + 80 × 70/140 = 100.
        assertEquals(INK, saved.getPixel(80, 100));    // line
        // The rectangle spans (170,20) to (300,100): its left edge is ink, while its centre at
        // (235,60) stays white, so only the outline is drawn.
        assertEquals(INK, saved.getPixel(170, 60));    // rectangle edge
        assertEquals(Color.WHITE, saved.getPixel(235, 60));
        // The oval is bounded by (10,160) and (150,300): its top is at (80,160), while the box
        // corner near (12,162) lies outside the curve.
        assertEquals(INK, saved.getPixel(80, 160));    // oval top
        assertEquals(Color.WHITE, saved.getPixel(12, 162));
    }

    @Test
    public void undoRedoAndClearAfterConfirming() {
        start(null);
        drag(10, 20, 150, 20);
        drag(10, 60, 150, 60);
        // iv_left undoes only the second stroke, and iv_right redoes it.
        click(R.id.iv_left);
        assertEquals(Color.WHITE, pixel(80, 60));
        assertEquals(INK, pixel(80, 20));
        click(R.id.iv_right);
        assertEquals(INK, pixel(80, 60));

        click(R.id.iv_clear);
        // Cancelling the clear dialog keeps the strokes; only confirm clears them.
        ShadowDialog.getLatestDialog().findViewById(R.id.vtb_cancel).performClick();
        assertEquals(INK, pixel(80, 60));
        click(R.id.iv_clear);
        ShadowDialog.getLatestDialog().findViewById(R.id.vtb_confirm).performClick();
        assertEquals(Color.WHITE, pixel(80, 60));
        assertEquals(Color.WHITE, pixel(80, 20));
    }

    @Test
    public void widthPopupsAndColourPickerReturnTheirChoice() throws Exception {
        start(null);
        click(R.id.iv_02);
        int width = slideThickness();
        drag(10, 100, 300, 100);
        // A pixel width/2 − 3 below row 100 is still ink, so the stroke is drawn at the chosen
        // thickness.
        assertEquals(INK, pixel(150, 100 + width / 2 - 3));

        click(R.id.iv_eraser);
        // In eraser mode the iv_04 button, which opens the eraser width popup, is visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_04).getVisibility());
        click(R.id.iv_04);
        int eraser = slideThickness();
        // The eraser stroke is placed so that its lower part, eraser/2 − 3 below its centre,
        // covers row 100 of the ink stroke.
        drag(10, 100 - eraser / 2 + 3, 300, 100 - eraser / 2 + 3);
        assertEquals(Color.WHITE, pixel(150, 100));

        click(R.id.iv_pen);
        // iv_pen leaves eraser mode before iv_01 opens the colour dialog.
        click(R.id.iv_01);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ColorPickerView picker = dialog.findViewById(com.skydoves.colorpickerview.R.id.colorPickerView);
        picker.setInitialColor(Color.BLUE);
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.BLUE, ((CicleView) activity.findViewById(R.id.iv_01)).getColor());
        drag(10, 250, 300, 250);
        assertEquals(Color.BLUE, pixel(150, 250));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void penControlsLieOnScreenEachWithItsPicture() {
        start(null);
        click(R.id.iv_eraser);
        for (int id : new int[]{R.id.iv_01, R.id.iv_02, R.id.iv_03, R.id.iv_04}) {
            assertTrue(EditTesting.onScreen(activity.findViewById(id)));
        }
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_04)).getDrawable());
        assertEquals("Thickness", ((TextView) activity.findViewById(R.id.iv_02)).getText().toString());
    }

    @Test
    public void pictureIsScaledDownOntoTheBoard() throws Exception {
        Bitmap picture = Bitmap.createBitmap(4100, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        File file = new File(app.getCacheDir(), "wide.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        start(file.getPath());
        // The 4100-pixel-wide picture is scaled to 4000 wide, giving a height of 40 × 4000 / 4100
        // = 39.02, which becomes 39.
        waitFor(() -> board.getImageBitmap().getWidth() == 4000);
        assertEquals(39, board.getImageBitmap().getHeight());
        // Red is checked with a margin rather than exactly, since scaling may blend the colour.
        assertTrue(Color.red(pixel(2000, 20)) > 240 && Color.green(pixel(2000, 20)) < 20);
    }

    @Test
    public void unreadablePictureLeavesTheBoardBlank() throws Exception {
        File notes = new File(app.getCacheDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(notes)) {
            out.write("not a picture".getBytes());
        }
        start(notes.getPath());
        Dialog loading = ShadowDialog.getLatestDialog();
        // A loading dialog is shown while the file is read, and it closes even when the file is
        // not a picture.
        waitFor(() -> !loading.isShowing());
        // A bitmap as wide as the board means the board stays blank at its own size.
        assertEquals(board.getWidth(), board.getImageBitmap().getWidth());
    }
}
