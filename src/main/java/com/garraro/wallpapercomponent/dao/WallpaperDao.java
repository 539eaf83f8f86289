package com.garraro.wallpapercomponent.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.garraro.wallpapercomponent.entitys.WallpaperEntity;

import java.util.List;

/**
 * Wallpapers and avatars. The screens pass the stored list name ("new_wallpaper_data",
 * "touxiang_wallpaper_data") as both type and kind.
 */
@Dao
public interface WallpaperDao {
    @Insert
    void insert(List<WallpaperEntity> list);

    @Update
    void update(WallpaperEntity entity);

    @Query("DELETE FROM WallpaperEntity")
    void deleteAll();

    @Query("SELECT * FROM WallpaperEntity WHERE id = :id")
    WallpaperEntity findById(Long id);

    @Query("SELECT * FROM WallpaperEntity WHERE type = :type ORDER BY id")
    List<WallpaperEntity> findByType(String type);

    default List<WallpaperEntity> queryByType(String type) {
        return findByType(type);
    }

    default List<WallpaperEntity> findByKind(String kind) {
        return findByType(kind);
    }

    /** keyword is a category tab or search text, matched inside classes. */
    @Query("SELECT * FROM WallpaperEntity WHERE type = :kind AND classes LIKE '%' || :keyword || '%' ORDER BY id")
    List<WallpaperEntity> findByKindAndKeyword(String kind, String keyword);

    /** The first row of each category. */
    @Query("SELECT * FROM WallpaperEntity WHERE id IN (SELECT MIN(id) FROM WallpaperEntity WHERE type = :type GROUP BY classes) ORDER BY id")
    List<WallpaperEntity> findGroupedByType(String type);

    @Query("SELECT * FROM WallpaperEntity WHERE type = :type AND downLoad = 1 ORDER BY id")
    List<WallpaperEntity> queryDownloadRecords(String type);

    @Query("SELECT * FROM WallpaperEntity WHERE type = :type AND browseRecords = 1 ORDER BY id")
    List<WallpaperEntity> queryBrowseRecords(String type);

    @Query("SELECT * FROM WallpaperEntity WHERE type = :type AND collect = 1 ORDER BY id")
    List<WallpaperEntity> queryCollectRecords(String type);

    /** The collection tabs name their lists "bz" (wallpapers) and "tx" (avatars). */
    default List<WallpaperEntity> findCollected(String kind) {
        return queryCollectRecords("bz".equals(kind) ? "new_wallpaper_data"
                : "tx".equals(kind) ? "touxiang_wallpaper_data" : kind);
    }
}
