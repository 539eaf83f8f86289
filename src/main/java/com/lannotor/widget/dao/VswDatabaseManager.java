package com.lannotor.widget.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lannotor.widget.entitys.WidgetEntity;

/** The widget module's database; the home tab counts its rows on the main thread. */
@Database(entities = {WidgetEntity.class}, version = 1, exportSchema = false)
public abstract class VswDatabaseManager extends RoomDatabase {
    private static VswDatabaseManager instance;
    private static Context owner;

    public abstract ObjectTable getWidgetEntityDao();

    /** One database per application. */
    public static synchronized VswDatabaseManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (app != owner) {
            instance = Room.databaseBuilder(app, VswDatabaseManager.class, "widget.db")
                    .allowMainThreadQueries().build();
            owner = app;
        }
        return instance;
    }
}
