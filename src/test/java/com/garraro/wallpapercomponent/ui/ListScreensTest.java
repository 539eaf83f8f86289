/*
 * Drives the list screens against rows inserted through the shared DAO. It checks tab titles, the
 * item count of each tab, and which viewer a tapped row opens and with which entity. The helpers
 * read tab labels from the TabLayout's custom views, wait until a ViewPager2 page and its list are
 * bound, and tap a row to capture the started intent. Rows come from ScreenTest's insert helper,
 * whose flag letters decide which history or collection tab shows them, and the screens' io
 * queries run on the test thread.
 */
package com.garraro.wallpapercomponent.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garraro.wallpapercomponent.entitys.WallpaperEntity;
import com.garraro.wallpapercomponent.ui.mime.browsing.BrowsingHistoryActivity;
import com.garraro.wallpapercomponent.ui.mime.main.fra.HeadImageFragment;
import com.garraro.wallpapercomponent.ui.mime.wallpaper.CollectWallpaperActivity;
import com.garraro.wallpapercomponent.ui.mime.wallpaper.HeadImageShowActivity;
import com.garraro.wallpapercomponent.ui.mime.wallpaper.WallpaperListActivity;
import com.garraro.wallpapercomponent.ui.mime.wallpaper.WallpaperShowActivity;
import com.google.android.material.tabs.TabLayout;
import com.gyjc.funwidgets.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** The tabbed lists: categories, avatars, collections and the three histories. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest extends ScreenTest {

    private static List<String> tabs(Activity activity) {
        // Tab labels are read from each tab's custom view, where the screens put a TextView.
        TabLayout tabLayout = activity.findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            titles.add(((TextView) tabLayout.getTabAt(i).getCustomView()).getText().toString());
        }
        return titles;
    }

    /** The list of page i once laid out. */
    private static RecyclerView page(Activity activity, int i, int listId) throws Exception {
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, so pages are
        // looked up there by adapter position.
        RecyclerView pages = (RecyclerView) ((ViewPager2) activity.findViewById(R.id.viewpage)).getChildAt(0);
        // A page has a view holder only after layout, so the helper polls until it appears.
        await(() -> pages.findViewHolderForAdapterPosition(i) != null);
        RecyclerView list = pages.findViewHolderForAdapterPosition(i).itemView.findViewById(listId);
        // Waits until every item is attached as a child, so that getChildAt(i) picks row i in
        // these short lists.
        await(() -> list.getChildCount() == list.getAdapter().getItemCount());
        return list;
    }

    /** Taps row i of the list and returns the "data" extra of the viewer it opens. */
    private static WallpaperEntity open(Activity activity, RecyclerView list, int i, Class<?> viewer) {
        list.getChildAt(i).performClick();
        // The click must start an activity before this line; getNextStartedActivity takes that
        // intent from the shadow's queue, so each call consumes one.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(viewer.getName(), started.getComponent().getClassName());
        return (WallpaperEntity) started.getSerializableExtra("data");
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.vtb_toolbar_title)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void wallpapersAreListedByCategoryInTabs() throws Exception {
        // Four wallpaper rows are inserted; the single TX row checks that avatar rows stay out of
        // this screen.
        insert(BZ, "推荐", "福", "情侣 福", "动漫");
        insert(TX, "福");
        WallpaperListActivity activity = Robolectric.buildActivity(WallpaperListActivity.class).setup().get();
        assertEquals("高清壁纸", title(activity));
        // The tab set is fixed and does not depend on which categories the rows use.
        assertEquals(List.of("热门", "福", "动漫", "动物", "个性", "风景", "情侣"), tabs(activity));
        TabLayout tabLayout = activity.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TextView label = (TextView) tabLayout.getTabAt(i).getCustomView();
            // room is the label's width minus its padding; every title must fit in it, so none is
            // clipped.
            float room = label.getWidth() - label.getTotalPaddingLeft() - label.getTotalPaddingRight();
            assertTrue(label.getText() + " " + room, room >= label.getPaint().measureText(label.getText().toString()));
        }
        // Page 0 holds one row and page 3 holds none. Page 1 holds two: the row whose classes is
        // only that tab's title, and the row where the title is the second of two words. Matching
        // is therefore by containment, not by equality.
        assertEquals(1, page(activity, 0, R.id.list_recycle).getAdapter().getItemCount());
        assertEquals(0, page(activity, 3, R.id.list_recycle).getAdapter().getItemCount());
        RecyclerView fu = page(activity, 1, R.id.list_recycle);
        assertEquals(2, fu.getAdapter().getItemCount());
        // Row 1 of that page is the two-word row, and its entity reaches WallpaperShowActivity in
        // the data extra.
        assertEquals("情侣 福", open(activity, fu, 1, WallpaperShowActivity.class).getClasses());
    }

    @Test
    public void avatarTabsListTheirCategoriesAndOpenTheAvatarViewer() throws Exception {
        // Two avatar rows share one category, and one BZ row has that category too.
        insert(TX, "插画", "猫咪", "猫咪");
        insert(BZ, "猫咪");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // HeadImageFragment is hosted in a bare AppCompatActivity. commitNow attaches it at once,
        // but its tabs arrive later, so the test waits until there are six.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HeadImageFragment()).commitNow();
        await(() -> ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabCount() == 6);
        assertEquals(List.of("热门", "动漫", "时尚", "猫猫", "狗狗", "漫画"), tabs(activity));
        assertEquals(1, page(activity, 0, R.id.list_recycle).getAdapter().getItemCount());
        // Page 3 lists two rows, and the first opens the avatar viewer with an entity of type TX.
        RecyclerView cats = page(activity, 3, R.id.list_recycle);
        assertEquals(2, cats.getAdapter().getItemCount());
        assertEquals(TX, open(activity, cats, 0, HeadImageShowActivity.class).getType());
    }

    @Test
    public void collectionsAreListedByKind() throws Exception {
        // Only rows flagged c are collected: a for BZ, and c and d for TX; b and e are not.
        insert(BZ, "a:c", "b");
        insert(TX, "c:c", "d:c", "e:b");
        CollectWallpaperActivity activity = Robolectric.buildActivity(CollectWallpaperActivity.class).setup().get();
        assertEquals("我的收藏", title(activity));
        assertEquals(List.of("壁纸", "头像"), tabs(activity));
        assertEquals(1, page(activity, 0, R.id.list_recycle).getAdapter().getItemCount());
        RecyclerView avatars = page(activity, 1, R.id.list_recycle);
        assertEquals(2, avatars.getAdapter().getItemCount());
        // A collected avatar row opens WallpaperShowActivity, not the avatar viewer, and row 1 is
        // d, the second collected TX row in insert order.
        assertEquals("d", open(activity, avatars, 1, WallpaperShowActivity.class).getClasses());
    }

    @Test
    public void historiesListBrowsedDownloadedAndCollectedRows() throws Exception {
        // Browsed rows are a and c (BZ) and d (TX); b is the only downloaded row; c is the only
        // collected row.
        insert(BZ, "a:b", "b:d", "c:cb");
        insert(TX, "d:b");
        // Each case lists the startType extra, the expected title, and then the row counts for the
        // wallpaper tab and the avatar tab.
        String[][] cases = {{"seeRecord", "浏览记录", "2", "1"}, {"downRecord", "下载记录", "1", "0"}, {"collectRecord", "收藏", "1", "0"}};
        for (String[] c : cases) {
            Intent intent = new Intent(context, BrowsingHistoryActivity.class).putExtra("startType", c[0]);
            BrowsingHistoryActivity activity = Robolectric.buildActivity(BrowsingHistoryActivity.class, intent).setup().get();
            assertEquals(c[1], title(activity));
            assertEquals(List.of("壁纸", "头像"), tabs(activity));
            for (int i = 0; i < 2; i++) {
                RecyclerView list = page(activity, i, R.id.recycler);
                // tv_empty is a sibling of the list and must be visible exactly when that tab's
                // count is 0.
                View empty = ((View) list.getParent()).findViewById(R.id.tv_empty);
                assertEquals(c[0] + i, Integer.parseInt(c[2 + i]), list.getAdapter().getItemCount());
                assertEquals(c[2 + i].equals("0"), empty.getVisibility() == View.VISIBLE);
            }
            if (c[0].equals("seeRecord")) {
                // In the browsing history, row 1 of the wallpaper tab is c, and the avatar row
                // opens HeadImageShowActivity, unlike on the collection screen.
                assertEquals("c", open(activity, page(activity, 0, R.id.recycler), 1, WallpaperShowActivity.class).getClasses());
                assertEquals("d", open(activity, page(activity, 1, R.id.recycler), 0, HeadImageShowActivity.class).getClasses());
            }
        }
    }
}
