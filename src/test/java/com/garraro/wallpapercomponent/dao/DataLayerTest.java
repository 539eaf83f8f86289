package com.garraro.wallpapercomponent.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.garraro.wallpapercomponent.entitys.SearchRecordsEntity;
import com.garraro.wallpapercomponent.entitys.WallpaperEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private static final String BZ = "new_wallpaper_data", TX = "touxiang_wallpaper_data";
    private final Context context = RuntimeEnvironment.getApplication();
    private final WallpaperDao dao = DatabaseManager.getInstance(context).getWallpaperDao();

    private static WallpaperEntity row(String type, String classes) {
        WallpaperEntity entity = new WallpaperEntity();
        entity.setType(type);
        entity.setClasses(classes);
        return entity;
    }

    /** Seeds as MainPresenter does (the asset list under new_wallpaper_data) plus avatars. */
    private void seed() throws Exception {
        List<WallpaperEntity> fu = new Gson().fromJson(new InputStreamReader(context.getAssets().open("fu_wallpaper.json")),
                new TypeToken<List<WallpaperEntity>>() {
                }.getType());
        for (WallpaperEntity entity : fu) {
            entity.setType(BZ);
        }
        fu.add(row(BZ, "动漫"));
        dao.insert(fu);
        dao.insert(List.of(row(TX, "猫咪"), row(TX, "狗狗"), row(TX, "猫咪")));
    }

    @Test
    public void storesAndQueriesWallpapersByEveryScreenQuery() throws Exception {
        seed();
        assertEquals(5, dao.findByType(BZ).size());
        assertEquals(5, dao.queryByType(BZ).size());
        assertEquals(5, dao.findByKind(BZ).size());
        assertEquals("https://static.example/moban/fu/fu_01.jpg", dao.findByKindAndKeyword(BZ, "福").get(0).getUrl());
        assertEquals(4, dao.findByKindAndKeyword(BZ, "福").size());
        assertEquals("动漫", dao.findByKindAndKeyword(BZ, "动").get(0).getClasses());
        assertEquals(0, dao.findByKindAndKeyword(TX, "福").size());
        List<WallpaperEntity> grouped = dao.findGroupedByType(TX);
        assertEquals("猫咪", grouped.get(0).getClasses());
        assertEquals("狗狗", grouped.get(1).getClasses());
        assertEquals(2, grouped.size());

        // the viewers write back the flags of the row they show
        WallpaperEntity avatar = dao.findById(grouped.get(1).getId());
        avatar.setBrowseRecords(true);
        avatar.setCollect(true);
        dao.update(avatar);
        WallpaperEntity wallpaper = dao.findByType(BZ).get(4);
        wallpaper.setDownLoad(true);
        dao.update(wallpaper);
        assertEquals("狗狗", dao.queryBrowseRecords(TX).get(0).getClasses());
        assertEquals("狗狗", dao.queryCollectRecords(TX).get(0).getClasses());
        assertEquals("动漫", dao.queryDownloadRecords(BZ).get(0).getClasses());
        assertEquals(0, dao.queryCollectRecords(BZ).size());

        dao.deleteAll();
        assertEquals(0, dao.findByType(TX).size());
    }

    @Test
    public void collectionTabsBzAndTxReadTheStoredLists() throws Exception {
        seed();
        for (WallpaperEntity entity : List.of(dao.findByType(BZ).get(0), dao.findByType(TX).get(0))) {
            entity.setCollect(true);
            dao.update(entity);
        }
        assertEquals(BZ, dao.findCollected("bz").get(0).getType());
        assertEquals(TX, dao.findCollected("tx").get(0).getType());
        assertEquals(1, dao.findCollected(TX).size());
        assertEquals(0, dao.findCollected(null).size());
    }

    @Test
    public void recordsAndListsSearches() {
        SearchRecordDao searches = DatabaseManager.getInstance(context).getSearchRecordDao();
        List<SearchRecordsEntity> hot = new ArrayList<>();
        for (String name : new String[]{"福", "福", "动漫"}) {
            hot.add(record(name, "hot"));
        }
        searches.insert(hot);
        for (int i = 0; i < 12; i++) {
            searches.insert(record("k" + i, "ordinary"));
        }
        assertEquals(Set.of("福", "动漫"), names(searches.findRandomSearchesByType("hot")));
        // a batch holds at most 10 distinct keywords
        assertEquals(10, names(searches.findRandomSearchesByType("ordinary")).size());

        searches.deleteByType("ordinary");
        assertTrue(searches.findRandomSearchesByType("ordinary").isEmpty());
        assertEquals(2, searches.findRandomSearchesByType("hot").size());
    }

    private static SearchRecordsEntity record(String name, String type) {
        SearchRecordsEntity entity = new SearchRecordsEntity();
        entity.setVtbName(name);
        entity.setVtbType(type);
        return entity;
    }

    private static Set<String> names(List<SearchRecordsEntity> list) {
        Set<String> names = new HashSet<>();
        for (SearchRecordsEntity entity : list) {
            names.add(entity.getVtbName());
        }
        return names;
    }
}
