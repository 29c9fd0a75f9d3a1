/*
 * Wraps a SQLiteOpenHelper for app.db behind a lazily created singleton. Every DAO call reopens
 * through db(), which rebuilds the helper whenever AppConstants.application differs from the
 * context the helper was made with. The helper creates the search_history table on first open. The
 * search history DAO keeps one row per keyword, refreshes that row's time on a repeat search, and
 * can trim the table to the newest rows.
 */
package com.privinia.zzkit.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.privinia.zzkit.db.tables.SearchHistoryEntity;

import java.util.ArrayList;
import java.util.List;

import app.client.kit.db.dao.SearchHistoryDao;
import app.client.shared.app.AppConstants;

/**
 * The app's local SQLite database; it opens on the running application's context.
 */
public class AppDatabase {

    public static final String NAME = "app.db";

    private Helper helper;

    /**
     * INSTANCE is built when Holder is first touched, and JVM class initialization makes that
     * happen once.
     */
    public static class Holder {
        public static final AppDatabase INSTANCE = new AppDatabase();
    }

    /**
     * Synchronized so that two threads cannot build separate helpers at the same moment.
     */
    private synchronized SQLiteDatabase db() {
        Context context = AppConstants.application;
        if (helper == null || helper.context != context) {
            helper = new Helper(context);
        }
        return helper.getWritableDatabase();
    }

    /**
     * Each call returns a new stateless DAO, and all of them share this database.
     */
    public SearchHistoryDao searchHistoryDao() {
        return new SearchHistoryDao() {
            @Override
            public void insert(SearchHistoryEntity entity) {
                ContentValues values = new ContentValues();
                values.put("keyword", entity.getKeyword());
                values.put("search_time", entity.getSearchTime());
                // keyword is the primary key. Searching "tv" at time 100 and again at 200
                // therefore leaves one row, with time 200.
                db().insertWithOnConflict("search_history", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }

            @Override
            public void trimTo(int count) {
                // With rows at times 1 to 5 and a count of 3, the two oldest rows are deleted. A
                // count of 0 empties the table, because LIMIT 0 selects nothing and every keyword
                // is then NOT IN it.
                db().execSQL("DELETE FROM search_history WHERE keyword NOT IN "
                        + "(SELECT keyword FROM search_history ORDER BY search_time DESC LIMIT ?)",
                        new Object[]{count});
            }

            @Override
            public List<SearchHistoryEntity> getLatest(int count) {
                List<SearchHistoryEntity> list = new ArrayList<>();
                // Rows come back newest first. try-with-resources closes the cursor even if
                // reading fails.
                try (Cursor cursor = db().rawQuery("SELECT keyword, search_time FROM search_history "
                        + "ORDER BY search_time DESC LIMIT ?", new String[]{String.valueOf(count)})) {
                    while (cursor.moveToNext()) {
                        SearchHistoryEntity entity = new SearchHistoryEntity();
                        entity.setKeyword(cursor.getString(0));
                        entity.setSearchTime(cursor.getLong(1));
                        list.add(entity);
                    }
                }
                return list;
            }

            @Override
            public void clear() {
                // Removes every row but keeps the table.
                db().delete("search_history", null, null);
            }
        };
    }

    private static class Helper extends SQLiteOpenHelper {
        final Context context;

        Helper(Context context) {
            super(context, NAME, null, 1);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs only when the database file is first created.
            db.execSQL("CREATE TABLE search_history (keyword TEXT PRIMARY KEY, search_time INTEGER NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
