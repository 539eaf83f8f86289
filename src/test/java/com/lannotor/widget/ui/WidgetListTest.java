/*
 * Checks, under Robolectric, the widget settings screen: its list fragment's RecyclerView shows
 * the 推荐 rows of the widget table, and tapping a card opens a dialog. The screen seeds the table
 * from an asset only when the table is empty. Each test opens the screen through openSettings and
 * reads the card names through names. setUp starts the picture server before any screen opens, and
 * stop shuts it down after each test. The dao field reads the same database the screen fills, so
 * row counts taken before and after opening show whether seeding ran.
 */
package com.lannotor.widget.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.garraro.wallpapercomponent.ui.mime.appwidget.WidgetSettingsActivity;
import com.gyjc.funwidgets.R;
import com.lannotor.widget.dao.ObjectTable;
import com.lannotor.widget.dao.VswDatabaseManager;
import com.lannotor.widget.entitys.WidgetEntity;
import com.garraro.wallpapercomponent.ui.ScreenTest;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetListTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Row counts read through this DAO tell whether the screen seeded the table or left the stored
     * rows alone.
     */
    private final ObjectTable dao = VswDatabaseManager.getInstance(app).getWidgetEntityDao();

    private HttpServer server;

    /** The seeded widgets' pictures are on static.example: the test folder app-server serves them here. */
    @Before
    public void setUp() throws Exception {
        Utils.init(app);
        server = ScreenTest.serveAppServer(new ArrayList<>());
    }

    @After
    public void stop() {
        // Clears the app.hosts property as well as stopping the server, so no host setting
        // outlives the test.
        System.clearProperty("app.hosts");
        server.stop(0);
    }

    private RecyclerView openSettings() {
        WidgetSettingsActivity activity = Robolectric.buildActivity(WidgetSettingsActivity.class).setup().get();
        // Idles the main looper so work posted during setup, such as filling the list, has run
        // before the view is read.
        shadowOf(getMainLooper()).idle();
        // The fragment tagged Fragment1Tag must have a RecyclerView as its root view, or this cast
        // fails.
        return (RecyclerView) activity.getSupportFragmentManager().findFragmentByTag("Fragment1Tag").getView();
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Reads only the children currently attached, so cards scrolled out of view are not
        // counted.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.lannotor_tv_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void settingsListTheRecommendedCardsAndShowOneInADialog() {
        RecyclerView list = openSettings();
        // an empty table is seeded from the asset; the screen shows its 推荐 widgets
        assertEquals(6, dao.count());
        // Six rows are stored but only four names are shown, because the other two rows are not in
        // the 推荐 category.
        assertEquals(List.of("时钟", "日历", "倒计时", "照片"), names(list));
        View small = list.getChildAt(0).findViewById(R.id.widget_container);
        View wide = list.getChildAt(1).findViewById(R.id.widget_container);
        // The first card is square, and the second is more than twice as wide as the first.
        assertEquals(small.getWidth(), small.getHeight());
        assertTrue(wide.getWidth() > 2 * small.getWidth());

        list.getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("日历", ((TextView) dialog.findViewById(R.id.lannotor_tv_title)).getText().toString());
        ImageView card = dialog.findViewById(R.id.lannotor_iv_card);
        // The dialog's card bitmap is as wide as the card's container in the list.
        assertEquals(wide.getWidth(), ((BitmapDrawable) card.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void storedWidgetsAreNotSeededAgainAndOtherCategoriesStayOut() {
        WidgetEntity weather = new WidgetEntity();
        weather.name = "天气";
        weather.category = "推荐";
        weather.proportion = 1;
        WidgetEntity note = new WidgetEntity();
        note.name = "便签";
        note.category = "工具";
        note.proportion = 2;
        // Inserted before the screen opens, so the table is not empty and seeding is skipped; only
        // 天气 is in 推荐, and 便签 is left out.
        dao.insert(List.of(note, weather));
        assertEquals(List.of("天气"), names(openSettings()));
        // The count stays at the two inserted rows, so no asset rows were added.
        assertEquals(2, dao.count());
    }
}
