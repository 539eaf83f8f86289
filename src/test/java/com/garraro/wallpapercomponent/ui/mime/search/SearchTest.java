/*
 * Tests the search screen and its results screen against the real database, with no mocks. `setUp`
 * stores four wallpaper entities: "风景" twice and "动漫" once as `new_wallpaper_data`, and "城市" once
 * as `touxiang_wallpaper_data`. Search history and hot words are read back through
 * `SearchRecordDao` by type, "ordinary" for history and "hot" for hot words. The chips on screen
 * are compared with the same words. Words are gathered into TreeSets, so tests compare contents
 * without depending on display order.
 */
package com.garraro.wallpapercomponent.ui.mime.search;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.garraro.wallpapercomponent.dao.DatabaseManager;
import com.garraro.wallpapercomponent.dao.SearchRecordDao;
import com.garraro.wallpapercomponent.entitys.SearchRecordsEntity;
import com.garraro.wallpapercomponent.entitys.WallpaperEntity;
import com.garraro.wallpapercomponent.ui.mime.wallpaper.WallpaperShowActivity;
import com.gyjc.funwidgets.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SearchRecordDao records;

    @Before
    public void setUp() {
        // utilcode helpers such as SPUtils and its toasts need the application before they are
        // first used.
        Utils.init(app);
        // SPUtils keeps its preferences across tests
        SPUtils.getInstance().clear();
        records = DatabaseManager.getInstance(app).getSearchRecordDao();
        // Two "风景" entries give the two results asserted later, and "城市" sits only on the avatar
        // type, so it can never be a wallpaper hit.
        DatabaseManager.getInstance(app).getWallpaperDao().insert(List.of(
                wallpaper("new_wallpaper_data", "风景"), wallpaper("new_wallpaper_data", "动漫"),
                wallpaper("new_wallpaper_data", "风景"), wallpaper("touxiang_wallpaper_data", "城市")));
    }

    private static WallpaperEntity wallpaper(String type, String classes) {
        WallpaperEntity entity = new WallpaperEntity();
        entity.setType(type);
        entity.setClasses(classes);
        return entity;
    }

    private static String toast() {
        // utilcode shows its toast text in its own view, so the text is read from the
        // `android.R.id.message` child instead of the toast's plain text.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static Set<String> chips(Activity activity, int list) {
        // List updates are posted to the main looper, so it is idled before the children are read.
        shadowOf(getMainLooper()).idle();
        RecyclerView view = activity.findViewById(list);
        Set<String> words = new TreeSet<>();
        // Only child views that are currently laid out are read, so a chip outside the visible
        // area would not appear in the set.
        for (int i = 0; i < view.getChildCount(); i++) {
            words.add(((TextView) view.getChildAt(i).findViewById(R.id.tv_text)).getText().toString());
        }
        return words;
    }

    /** Clicks the chip with the word and returns the search key of the results screen it opens. */
    private static String tapChip(Activity activity, int list, String word) {
        RecyclerView view = activity.findViewById(list);
        for (int i = 0; i < view.getChildCount(); i++) {
            if (((TextView) view.getChildAt(i).findViewById(R.id.tv_text)).getText().toString().equals(word)) {
                // Every chip whose text matches is clicked; if none matches, no activity starts
                // and the null intent makes the caller's assertion fail.
                view.getChildAt(i).performClick();
            }
        }
        return shadowOf(activity).getNextStartedActivity().getStringExtra("searchKey");
    }

    private Set<String> stored(String type) {
        Set<String> words = new TreeSet<>();
        // Collects the names of the records the DAO returns for the given type.
        for (SearchRecordsEntity record : records.findRandomSearchesByType(type)) {
            words.add(record.getVtbName());
        }
        return words;
    }

    @Test
    public void searchOpensTheResultsOnAHitAndOnlyToastsOnAMissOrAnEmptyField() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText field = activity.findViewById(R.id.et_content);

        // A field holding only spaces counts as empty and must produce the empty-field toast.
        field.setText("  ");
        activity.findViewById(R.id.iv_search).performClick();
        assertEquals("请先输入内容", toast());
        // an avatar category is no wallpaper hit
        field.setText("城市");
        activity.findViewById(R.id.iv_search).performClick();
        // A miss shows a toast and starts no activity.
        assertEquals("未搜索到相关内容.", toast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Surrounding spaces are trimmed, so the results screen receives "风景" as its `searchKey`.
        field.setText(" 风景 ");
        activity.findViewById(R.id.iv_search).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchShowActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("风景", started.getStringExtra("searchKey"));
        // both searches are kept as history chips, the empty one is not
        assertEquals(Set.of("城市", "风景"), chips(activity, R.id.recycler));
    }

    @Test
    public void historyAndHotChipsSearchRefreshAndHistoryIsDeleted() {
        SearchRecordsEntity old = new SearchRecordsEntity();
        old.setVtbName("动漫");
        old.setVtbType("ordinary");
        // This record is stored before launch, so the screen must load it as the only history
        // chip.
        records.insert(old);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(Set.of("动漫"), chips(activity, R.id.recycler));
        // hot words are seeded once from the wallpaper categories
        assertEquals(Set.of("动漫", "风景"), chips(activity, R.id.hot_recycle));

        // a history chip searches without a new record, a hot chip records its word
        assertEquals("动漫", tapChip(activity, R.id.recycler, "动漫"));
        // Tapping a history chip searches without adding a duplicate record, so the "ordinary"
        // count stays at 1.
        assertEquals(1, records.findRandomSearchesByType("ordinary").size());
        assertEquals("风景", tapChip(activity, R.id.hot_recycle, "风景"));
        // The hot chip's word was recorded, so the history now shows both words.
        assertEquals(Set.of("动漫", "风景"), chips(activity, R.id.recycler));

        SearchRecordsEntity hot = new SearchRecordsEntity();
        hot.setVtbName("海边");
        hot.setVtbType("hot");
        // A hot word added after launch appears only once `iv_more` reloads the list.
        records.insert(hot);
        activity.findViewById(R.id.iv_more).performClick();
        assertEquals(Set.of("动漫", "海边", "风景"), chips(activity, R.id.hot_recycle));

        activity.findViewById(R.id.iv_history_del).performClick();
        assertEquals(Set.of(), chips(activity, R.id.recycler));
        // Deleting history removes "ordinary" records and leaves every "hot" record in place.
        assertEquals(Set.of(), stored("ordinary"));
        assertEquals(Set.of("动漫", "海边", "风景"), stored("hot"));
    }

    @Test
    public void resultsSearchAgainAndOpenAWallpaper() {
        Intent intent = new Intent(app, SearchShowActivity.class).putExtra("searchKey", "风景");
        SearchShowActivity activity = Robolectric.buildActivity(SearchShowActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler);
        // Two of the stored wallpapers are filed under "风景", so the grid starts with two items.
        assertEquals(2, grid.getAdapter().getItemCount());

        EditText field = activity.findViewById(R.id.et_content);
        field.setText("动漫");
        activity.findViewById(R.id.iv_search).performClick();
        // Searching from the results screen also records the word as history.
        assertEquals(Set.of("动漫"), stored("ordinary"));
        // a miss keeps the shown results
        field.setText("城市");
        activity.findViewById(R.id.iv_search).performClick();
        assertEquals("未搜索到相关内容.", toast());
        shadowOf(getMainLooper()).idle();
        // The earlier "动漫" search left one result, and the "城市" miss must leave it on screen.
        assertEquals(1, grid.getChildCount());

        grid.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperShowActivity.class.getName(), started.getComponent().getClassName());
        // Tapping the result opens the viewer with that entity under "data".
        assertEquals("动漫", ((WallpaperEntity) started.getSerializableExtra("data")).getClasses());
    }
}
