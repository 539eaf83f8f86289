/*
 * The Room database for wallpapers and search records. getInstance hands out one shared instance
 * per application context. It builds a new one whenever a different application context asks, so
 * later callers share that one.
 */
package com.garraro.wallpapercomponent.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.garraro.wallpapercomponent.entitys.SearchRecordsEntity;
import com.garraro.wallpapercomponent.entitys.WallpaperEntity;

/** The app's database; some screens query it on the main thread. */
@Database(entities = {WallpaperEntity.class, SearchRecordsEntity.class}, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {
    private static DatabaseManager instance;
    private static Context owner;

    public abstract WallpaperDao getWallpaperDao();

    public abstract SearchRecordDao getSearchRecordDao();

    /** One database per application. */
    public static synchronized DatabaseManager getInstance(Context context) {
        // Only the application context is stored, so the static field never holds an activity
        // passed in by a caller.
        Context app = context.getApplicationContext();
        // A first call always builds, because owner starts null. A later call with the same
        // application reuses the instance.
        if (app != owner) {
            instance = Room.databaseBuilder(app, DatabaseManager.class, "wallpaper.db")
                    .allowMainThreadQueries().build();
            owner = app;
        }
        return instance;
    }
}
