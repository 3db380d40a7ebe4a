/*
 * Creates the caches table on first open and recreates it empty when the schema version rises;
 * SQLiteOpenHelper picks onCreate or onUpgrade from the stored version.
 */
package com.misalia.android.apimanager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

/**
 * Opens apicaches.db with the "caches" table that ApiContentProvider reads and writes.
 */
class CacheDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "apicaches.db";
    /**
     * Raising this makes the next open run onUpgrade, which wipes every cache row.
     */
    private static final int DATABASE_VERSION = 1;

    CacheDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Rows map a key to a file path; the three time columns and auth_level default to 0, and
        // key is not unique.
        db.execSQL("CREATE TABLE caches ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "key VARCHAR(500), "
                + "file_path VARCHAR(500), "
                + "expires LONG NOT NULL DEFAULT 0, "
                + "update_time LONG NOT NULL DEFAULT 0, "
                + "access_time LONG NOT NULL DEFAULT 0, "
                + "auth_level INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS caches");
        onCreate(db);
    }
}
