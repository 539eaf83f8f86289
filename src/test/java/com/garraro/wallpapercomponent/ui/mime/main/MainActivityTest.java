/*
 * Robolectric tests that drive the main screen through its five bottom tabs and check the seeding,
 * the screens each tab opens and how tabs switch. Before each test a local HTTP server from the
 * inherited `serveAppServer` records every request path in `requests`. The same setup step clears
 * the shared preferences and grants storage permissions. Each test calls `start()` first, and
 * `start()` waits until avatar entries of type `TX` exist in the inherited `dao`. Views inside a
 * tab are reached through `in()`, which picks a fragment by its index in `TABS`. Each `next()`
 * call pops one started activity from the shadow's queue, so every click is checked against the
 * intent it produced.
 */
package com.garraro.wallpapercomponent.ui.mime.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import androidx.viewpager2.widget.ViewPager2;

import com.garraro.wallpapercomponent.entitys.WallpaperEntity;
import com.garraro.wallpapercomponent.ui.ScreenTest;
import com.garraro.wallpapercomponent.ui.mime.browsing.BrowsingHistoryActivity;
import com.garraro.wallpapercomponent.ui.mime.NewLayoutJigsawActivity;
import com.garraro.wallpapercomponent.ui.mime.appwidget.WidgetSettingsActivity;
import com.garraro.wallpapercomponent.ui.mime.main.fra.FourMainFragment;
import com.garraro.wallpapercomponent.ui.mime.main.fra.MyMainFragment;
import com.garraro.wallpapercomponent.ui.mime.main.fra.OneMainFragment;
import com.garraro.wallpapercomponent.ui.mime.main.fra.ThreeMainFragment;
import com.garraro.wallpapercomponent.ui.mime.main.fra.TwoMainFragment;
import com.garraro.wallpapercomponent.ui.mime.search.SearchActivity;
import com.garraro.wallpapercomponent.ui.mime.wallpaper.HeadImageShowActivity;
import com.garraro.wallpapercomponent.ui.mime.wallpaper.WallpaperListActivity;
import com.garraro.wallpapercomponent.ui.mime.wallpaper.WallpaperShowActivity;
import com.google.android.material.tabs.TabLayout;
import com.gyjc.funwidgets.R;
import com.lannotor.widget.utils.FontFileUtils;
import com.selmenix.edit.ui.mime.edit.ImageAddTextActivity;
import com.selmenix.edit.ui.mime.edit.ImageCroppingActivity;
import com.selmenix.edit.ui.mime.edit.ImageGraffitiActivity;
import com.selmenix.edit.ui.mime.edit.ImageStickerActivity;
import com.selmenix.edit.ui.mime.edit.RevolveActivity;
import com.selmenix.edit.ui.mime.filter.PictureFilter02Activity;
import com.selmenix.edit.ui.mime.filter.ImageBeautyActivity;
import com.solrodex.sticker.mime.image.SImageListActivity;
import com.sun.net.httpserver.HttpServer;
import com.viterbi.basecore.AppInitializer;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ScreenTest {
    /**
     * Server threads add paths while the test thread streams over the list, and a copy-on-write
     * list lets both happen without a ConcurrentModificationException.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private MainActivity main;

    @Before
    public void serve() throws Exception {
        server = serveAppServer(requests);
        // The first test expects `initData` to be 1 after a single start, so flags left by earlier
        // tests must be wiped.
        SPUtils.getInstance().clear();
        // The tools tab reads a picked picture from storage, so these grants let the editors open
        // without a permission prompt.
        shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stop() {
        // System properties live for the whole JVM, so clearing this one keeps one test's host
        // setting out of the next test.
        System.clearProperty("app.hosts");
        // A delay of 0 stops the server at once instead of waiting for exchanges still in
        // progress.
        server.stop(0);
    }

    private void start() throws Exception {
        // `setup()` moves the activity through create, start and resume, so its tabs are built
        // before any lookup.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Seeding runs off the main thread, so assertions wait until the first avatars are stored.
        await(() -> !dao.findByType(TX).isEmpty());
    }

    /**
     * Index order matches the tests: 0 home, 1 avatars (`rb_two`), 2 wallpapers (`rb_three`), 3
     * tools, 4 mine.
     */
    private static final Class<?>[] TABS = {OneMainFragment.class, TwoMainFragment.class, ThreeMainFragment.class,
            FourMainFragment.class, MyMainFragment.class};

    /** A view of the tab at index. */
    private <T extends View> T in(int index, int id) {
        // Only fragments currently held by the manager are searched; if none matches the class,
        // the AssertionError below fails the test.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (TABS[index].isInstance(fragment)) {
                // `requireView` throws if the fragment has no view yet, which also fails the test.
                return fragment.requireView().findViewById(id);
            }
        }
        throw new AssertionError("no tab " + index);
    }

    /** Scrolls the home tab to the view and checks that all of it shows above the bottom bar. */
    private View inSight(int id) {
        View view = in(0, id);
        // With `immediate` true, parent scroll containers scroll without animation, so the check
        // below sees the final position.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Rect shown = new Rect();
        // `getGlobalVisibleRect` returns false when nothing shows, and the height comparison
        // rejects a view that is only partly visible, such as one cut off at the bottom.
        assertTrue(view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight());
        return view;
    }

    private Intent next() {
        // Returns null when no further activity was started.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void firstStartSeedsTheWallpapersAndDownloadsTheFontsOnce() throws Exception {
        start();
        // 4 + 5 + 4 = 13 wallpapers of type `BZ` must be seeded on the first start.
        assertEquals(4 + 5 + 4, dao.findByType(BZ).size());
        assertEquals(4, dao.findByType(TX).size());
        assertEquals(1, SPUtils.getInstance().getInt("initData"));
        // Fonts download in the background, so the test waits for five files in the font
        // directory.
        await(() -> new File(FontFileUtils.getFontDirPath(context)).list().length == 5);
        // Pictures may still be loading; the fonts are what must not be fetched again.
        long seen = requests.stream().filter(path -> path.contains("/font/")).count();

        // A second launch must neither seed again nor fetch fonts again.
        start();
        // The sleep gives any background font request time to reach the server, and idling runs
        // the tasks it posted to the main looper.
        Thread.sleep(600);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(seen, requests.stream().filter(path -> path.contains("/font/")).count());
        // Still 13 wallpapers, so the `initData` flag kept the seeding from running twice.
        assertEquals(13, dao.findByType(BZ).size());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void homeTabShowsWidgetsAndCategoriesAndOpensItsScreens() throws Exception {
        start();
        RecyclerView widgets = in(0, R.id.rv_widget);
        // The widget list fills asynchronously, so the test waits for its four items.
        await(() -> widgets.getAdapter().getItemCount() == 4);
        assertEquals(7, ((TabLayout) in(0, R.id.tab_layout)).getTabCount());
        inSight(R.id.viewpage);
        inSight(R.id.ll_search).performClick();
        assertEquals(SearchActivity.class.getName(), next().getComponent().getClassName());
        // Each target is scrolled into view first, because `inSight` fails for a view hidden below
        // the bottom bar.
        inSight(R.id.tv_more_weight).performClick();
        assertEquals(WidgetSettingsActivity.class.getName(), next().getComponent().getClassName());
        inSight(R.id.tv_more_wallpaper).performClick();
        assertEquals(WallpaperListActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void avatarAndWallpaperTabsOpenTheirViewers() throws Exception {
        start();
        for (int index : new int[]{1, 2}) {
            // The tab's radio button is clicked first so its fragment and list exist before `in()`
            // looks them up.
            main.findViewById(index == 1 ? R.id.rb_two : R.id.rb_three).performClick();
            RecyclerView list = in(index, R.id.rv);
            // Items load asynchronously, so the test waits for at least one laid-out child before
            // tapping it.
            await(() -> list.getChildCount() > 0);
            list.getChildAt(0).performClick();
            Intent viewer = next();
            assertEquals((index == 1 ? HeadImageShowActivity.class : WallpaperShowActivity.class).getName(), viewer.getComponent().getClassName());
            // The avatar tab must pass a `TX` entity under "data" and the wallpaper tab a `BZ`
            // entity.
            assertEquals(index == 1 ? TX : BZ, ((WallpaperEntity) viewer.getSerializableExtra("data")).getType());
        }
    }

    @Test
    public void toolsTabPicksAPictureAndOpensEachEditor() throws Exception {
        start();
        // at 33 and above Android refuses the storage permissions without asking
        assertEquals(32, context.getApplicationInfo().targetSdkVersion);
        String picture = png("tool.png", 8).getPath();
        // Each row holds the view to tap, the editor that should open and the `max` pick count the
        // picker gets: 9 for the puzzle, 1 for every other tool.
        Object[][] cases = {{R.id.ll_beautiful, ImageBeautyActivity.class, 1}, {R.id.tool_four, ImageAddTextActivity.class, 1},
                {R.id.ll_puzzle, NewLayoutJigsawActivity.class, 9}, {R.id.ll_graffiti, ImageGraffitiActivity.class, 1},
                {R.id.ll_crop, ImageCroppingActivity.class, 1}, {R.id.tool_one, PictureFilter02Activity.class, 1},
                {R.id.tool_two, ImageStickerActivity.class, 1}, {R.id.tool_three, RevolveActivity.class, 1}};
        for (Object[] c : cases) {
            in(3, (Integer) c[0]).performClick();
            Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
            assertEquals(SImageListActivity.class.getName(), picker.getComponent().getClassName());
            assertEquals(c[2], picker.getIntExtra("max", 0));
            ArrayList<String> picked = new ArrayList<>(List.of(picture));
            // The picker's OK result carries the chosen paths under "image", which should start
            // the editor.
            shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("image", picked));
            Intent editor = shadowOf(main).getNextStartedActivityForResult().intent;
            assertEquals(((Class<?>) c[1]).getName(), editor.getComponent().getClassName());
            // `c[2].equals(9)` boxes 9 to an Integer, so only the puzzle row reads the path list
            // under "pathList"; the others read a single path under `INTENT_KEY_IMG_PATH`.
            assertEquals(picture, c[2].equals(9) ? editor.getStringArrayListExtra("pathList").get(0) : editor.getStringExtra("INTENT_KEY_IMG_PATH"));
            // The editor's result is delivered too, so the activity handles a finished edit before
            // the next row starts.
            shadowOf(main).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("image", picture));
        }
        // a cancelled pick opens no editor
        in(3, R.id.ll_crop).performClick();
        // A cancelled result with null data must be handled without opening anything.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(null, shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void mineTabClearsTheCacheTogglesPersonalisationAndOpensItsPages() throws Exception {
        // 2048 zero bytes are written before launch so the mine tab's size label reads 2048 / 1024
        // = 2.00KB.
        Files.write(new File(context.getCacheDir(), "junk").toPath(), new byte[2048]);
        start();
        TextView cache = in(4, R.id.tv_cache);
        assertEquals("2.00KB", cache.getText().toString());
        in(4, R.id.ll_mine_clear).performClick();
        // The clear action asks for confirmation first, and the cache is emptied only once the
        // dialog's confirm button is clicked.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.vtb_confirm).performClick();
        assertEquals("0KB", cache.getText().toString());
        assertFalse(new File(context.getCacheDir(), "junk").exists());

        // The current state is read first, so the test holds whichever way personalisation starts
        // and only checks that one click flips it.
        boolean personal = AppInitializer.getInstance().isPersonalizationEnabled(context);
        in(4, R.id.st_gxh).performClick();
        assertEquals(!personal, AppInitializer.getInstance().isPersonalizationEnabled(context));

        in(4, R.id.ll_mine_about_us).performClick();
        assertEquals(AboutActivity.class.getName(), next().getComponent().getClassName());
        in(4, R.id.ll_mine_message).performClick();
        assertEquals(FeedbackActivity.class.getName(), next().getComponent().getClassName());
        in(4, R.id.ll_mine_yinsi).performClick();
        Intent privacy = next();
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("privacy", privacy.getStringExtra("type"));
        in(4, R.id.ll_mine_tiaokuan).performClick();
        assertEquals("agreement", next().getStringExtra("type"));
        // Collections and history open with a `startType` extra that selects which records the
        // target screen lists.
        in(4, R.id.ll_mine_collect).performClick();
        assertEquals("collectRecord", next().getStringExtra("startType"));
        in(4, R.id.ll_mine_history).performClick();
        Intent history = next();
        assertEquals(BrowsingHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("seeRecord", history.getStringExtra("startType"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void tabsSwitchOnlyByTheRadioButtons() throws Exception {
        start();
        ViewPager2 pages = main.findViewById(R.id.main_page);
        // Swiping is disabled, so the pager moves only in response to the radio buttons.
        assertFalse(pages.isUserInputEnabled());
        main.findViewById(R.id.rb_four).performClick();
        // `rb_four` is the fourth button and maps to page index 3.
        assertEquals(3, pages.getCurrentItem());
        TextView checked = main.findViewById(R.id.rb_four);
        for (int id : new int[]{R.id.rb_one, R.id.rb_two, R.id.rb_three, R.id.rb_four, R.id.rb_my}) {
            TextView tab = main.findViewById(id);
            assertEquals(1, tab.getLineCount());
            // Only the checked tab may share the checked text colour, so each other label must
            // show a different colour.
            assertEquals(id == R.id.rb_four, tab.getCurrentTextColor() == checked.getCurrentTextColor());
        }
        main.findViewById(R.id.rb_one).performClick();
        assertEquals(0, pages.getCurrentItem());
    }
}
