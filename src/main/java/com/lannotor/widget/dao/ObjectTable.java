/*
 * Room access to the widget table: count and bulk insert seed it, and two queries read it back in
 * id order.
 */
package com.lannotor.widget.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.lannotor.widget.entitys.WidgetEntity;

import java.util.List;

/** The widget table. */
@Dao
public interface ObjectTable {
    @Query("SELECT COUNT(*) FROM WidgetEntity")
    long count();

    /**
     * Uses Room's default conflict strategy, which aborts the insert on a duplicate id.
     */
    @Insert
    void insert(List<WidgetEntity> list);

    /** The first perShape widgets of each proportion, in insertion order. */
    @Query("SELECT * FROM WidgetEntity w WHERE (SELECT COUNT(*) FROM WidgetEntity o"
            + " WHERE o.proportion = w.proportion AND o.id < w.id) < :perShape ORDER BY id")
    List<WidgetEntity> queryList(int perShape);

    /**
     * A null category matches no row.
     */
    @Query("SELECT * FROM WidgetEntity WHERE category = :category ORDER BY id")
    List<WidgetEntity> queryByCategory(String category);
}
