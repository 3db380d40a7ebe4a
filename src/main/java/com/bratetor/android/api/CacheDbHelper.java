/*
 * Creates and versions caches.db, which holds the single caches table used by ApiContentProvider.
 * Creation and every upgrade take the same path: drop the table if present, then create it afresh,
 * so no cached row survives a version change.
 */
package com.bratetor.android.api;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.misalia.android.logger.Logger;

/**
 * 缓存数据库助手类
 */
class CacheDbHelper extends SQLiteOpenHelper {

    /**
     * Must match the table name ApiContentProvider queries.
     */
    private final static String TABLE_NAME = "caches";
    private final static String DATABASE_NAME = "caches.db";
    private final static int DATABASE_VERSION = 1;

    CacheDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Logger.info("populating new database");
        // Creation reuses the upgrade path with old version 0.
        onUpgrade(db, 0, DATABASE_VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.info("Upgrading database from version " + oldVersion + " to "
                + newVersion + ", which will destroy all old data");

        createTables(db);
    }

    private void createTables(SQLiteDatabase db) {
        String sql;
        try {
            sql = "DROP TABLE IF EXISTS " + TABLE_NAME;
            db.execSQL(sql);

            // Every column except auth_level is NOT NULL with no default, so each insert must
            // supply URL, file path, post identity, expiry, update time and access time.
            sql = "CREATE TABLE " + TABLE_NAME + "("
                    + CacheColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
                    + ", " + CacheColumns.COLUMN_URL + " VARCHAR(500) NOT NULL"
                    + ", " + CacheColumns.COLUMN_FILE_PATH + " VARCHAR(500) NOT NULL"
                    + ", " + CacheColumns.COLUMN_POST_IDENTITY + " VARCHAR(32) NOT NULL"
                    + ", " + CacheColumns.COLUMN_EXPIRES + " LONG NOT NULL"
                    + ", " + CacheColumns.COLUMN_UPDATE_TIME + " LONG NOT NULL"
                    + ", " + CacheColumns.COLUMN_ACCESS_TIME + " LONG NOT NULL"
                    + ", " + CacheColumns.COLUMN_AUTH_LEVEL + " INTEGER NOT NULL DEFAULT 0"
                    + ")";
            db.execSQL(sql);
        } catch (SQLException e) {
            Logger.e("couldn't create table in caches database");
            throw e;
        }
    }

}
