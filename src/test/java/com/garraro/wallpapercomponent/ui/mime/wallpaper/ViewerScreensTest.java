/*
 * Tests the wallpaper viewer, the avatar viewer and the preview screen, each started with its
 * picture passed in the intent. `open()` launches a viewer with an entity under "data" and waits
 * until its image is loaded. Entities come from the inherited `insert` helper and are read back
 * through `dao`. Downloads are checked through the content resolver's recorded inserts and sharing
 * through the uri offered to the chooser. Applied wallpapers are checked through the bitmaps
 * ShadowWallpaperManager keeps for each flag. Bitmaps are compared by width to show that the
 * expected picture was written.
 */
package com.garraro.wallpapercomponent.ui.mime.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.garraro.wallpapercomponent.entitys.WallpaperEntity;
import com.garraro.wallpapercomponent.ui.ScreenTest;
import com.gyjc.funwidgets.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class ViewerScreensTest extends ScreenTest {

    private <T extends Activity> T open(Class<T> screen, WallpaperEntity entity) throws Exception {
        // The picture loads asynchronously after `setup()`, so the image is polled until it has a
        // drawable.
        T activity = Robolectric.buildActivity(screen, new Intent(context, screen).putExtra("data", entity)).setup().get();
        ImageView image = activity.findViewById(R.id.image);
        await(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
        return activity;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Taps share and reads the picture back through the FileProvider uri it offers. */
    private void assertShares(Activity activity, int width) throws Exception {
        click(activity, R.id.iv_share);
        // Share prepares its file in the background, so the test waits until an activity has been
        // started; `peek` leaves the intent queued for the next line.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent under `EXTRA_INTENT`, and that intent holds the
        // picture's uri under `EXTRA_STREAM`.
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.gyjc.funwidgets.fileProvider", uri.getAuthority());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // Decoding through the content resolver proves the uri resolves to a readable picture
            // of the expected width.
            assertEquals(width, BitmapFactory.decodeStream(in).getWidth());
        }
    }

    private void grantStorage() {
        shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void collectAndUncollectAreStoredOnBack() throws Exception {
        // The second inserted entity, read at index 1 below, is expected to start out collected.
        WallpaperEntity plain = insert(BZ, "风景", "动漫:c").get(0);
        WallpaperShowActivity activity = open(WallpaperShowActivity.class, plain);
        click(activity, R.id.iv_collect);
        assertTrue(activity.findViewById(R.id.iv_collect).isSelected());
        // Pressing back stores both the collect flag and the browse record before the activity
        // finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertTrue(dao.findById(plain.getId()).isCollect());
        assertTrue(dao.findById(plain.getId()).isBrowseRecords());

        WallpaperEntity collected = dao.findByType(BZ).get(1);
        HeadImageShowActivity avatar = open(HeadImageShowActivity.class, collected);
        assertTrue(avatar.findViewById(R.id.iv_collect).isSelected());
        click(avatar, R.id.iv_collect);
        // The back icon must store the uncollect the same way the system back press does.
        click(avatar, R.id.iv_back);
        assertFalse(dao.findById(collected.getId()).isCollect());
    }

    @Test
    public void wallpaperIsDownloadedSharedAndSetAsDesktopAndLockScreen() throws Exception {
        grantStorage();
        WallpaperShowActivity activity = open(WallpaperShowActivity.class, insert(BZ, "风景").get(0));
        click(activity, R.id.iv_down);
        // Saving runs in the background, so the test waits for the success toast from the string
        // resource.
        await(() -> context.getString(R.string.vbp_toast_03).equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one insert through the content resolver means the picture was saved once.
        assertEquals(1, shadowOf(context.getContentResolver()).getInsertStatements().size());

        assertShares(activity, 4);

        ShadowWallpaperManager wallpapers = shadowOf(WallpaperManager.getInstance(context));
        click(activity, R.id.tv_set_desktop);
        // Setting the desktop fills only the system slot; the lock slot stays null until its own
        // button is tapped.
        await(() -> wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        assertEquals(4, wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK));
        click(activity, R.id.tv_set_lock);
        await(() -> wallpapers.getBitmap(WallpaperManager.FLAG_LOCK) != null);
        assertEquals(4, wallpapers.getBitmap(WallpaperManager.FLAG_LOCK).getWidth());
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void avatarIsDownloadedAndShared() throws Exception {
        grantStorage();
        HeadImageShowActivity activity = open(HeadImageShowActivity.class, insert(TX, "猫咪", "狗狗").get(1));
        click(activity, R.id.tv_down);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(context.getString(R.string.vbp_toast_03), ShadowToast.getTextOfLatestToast());
        assertShares(activity, 5);
    }

    @Test
    public void aMissingPictureFailsWithAToast() throws Exception {
        WallpaperEntity gone = new WallpaperEntity();
        // The file does not exist, so the image never loads and `open()`, which waits for a
        // drawable, is not used.
        gone.setPicture(context.getCacheDir() + "/gone.png");
        WallpaperShowActivity activity = Robolectric.buildActivity(WallpaperShowActivity.class,
                new Intent(context, WallpaperShowActivity.class).putExtra("data", gone)).setup().get();
        click(activity, R.id.tv_set_desktop);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("设置失败", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.iv_share);
        // Two toasts in total: the failed set, then the failed share.
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        // A failed set must leave the system wallpaper unset.
        assertNull(shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void previewShowsTheWallpaperOverItsBackgroundAndApplies() throws Exception {
        Intent intent = new Intent(context, WallpaperPreviewActivity.class)
                .putExtra("url", png("p.png", 7).getPath()).putExtra("bgId", R.mipmap.aa_bg_launch);
        WallpaperPreviewActivity activity = Robolectric.buildActivity(WallpaperPreviewActivity.class, intent).setup().get();
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_bg)).getDrawable());
        await(() -> ((ImageView) activity.findViewById(R.id.iv)).getDrawable() != null);

        click(activity, R.id.btn_01);
        await(() -> ShadowToast.getLatestToast() != null);
        ShadowWallpaperManager wallpapers = shadowOf(WallpaperManager.getInstance(context));
        await(() -> wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        // A width of 7 shows that the picture from `url` became the desktop wallpaper.
        assertEquals(7, wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
        // utilcode's toast carries its text in its own view
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("设置桌面壁纸成功", toast.getText().toString());
        click(activity, R.id.iv_title_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void previewWithoutUrlAppliesNothing() {
        // Without a `url` extra, the apply button does nothing and no background is set.
        WallpaperPreviewActivity activity = Robolectric.buildActivity(WallpaperPreviewActivity.class).setup().get();
        click(activity, R.id.btn_01);
        assertNull(ShadowToast.getLatestToast());
        assertNull(((ImageView) activity.findViewById(R.id.iv_bg)).getDrawable());
    }
}
