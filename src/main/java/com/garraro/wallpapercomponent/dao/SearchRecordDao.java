package com.garraro.wallpapercomponent.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.garraro.wallpapercomponent.entitys.SearchRecordsEntity;

import java.util.List;

/** Search history ("ordinary") and hot keywords ("hot"). */
@Dao
public interface SearchRecordDao {
    @Insert
    void insert(SearchRecordsEntity entity);

    @Insert
    void insert(List<SearchRecordsEntity> list);

    /** A random batch of up to 10 distinct keywords of the type; each call draws anew. */
    @Query("SELECT * FROM SearchRecordsEntity WHERE vtbType = :type GROUP BY vtbName ORDER BY RANDOM() LIMIT 10")
    List<SearchRecordsEntity> findRandomSearchesByType(String type);

    @Query("DELETE FROM SearchRecordsEntity WHERE vtbType = :type")
    void deleteByType(String type);
}
