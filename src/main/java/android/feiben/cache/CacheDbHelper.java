/*
 * Creates the caches table of caches.db on first open, with one row per cached entry holding its
 * URL, file path, post identity, expiry, update and access times and auth level; every time column
 * defaults to 0. An upgrade drops the table and creates it again, so all cached rows are lost.
 */
package android.feiben.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens caches.db with the "caches" table that CacheProvider reads and writes.
 */
class CacheDbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "caches.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on databases created with an older
     * version.
     */
    private static final int DB_VERSION = 1;

    CacheDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE caches ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "URL VARCHAR(500), "
                + "file_path VARCHAR(500), "
                + "post_identity VARCHAR(32), "
                + "expires LONG NOT NULL DEFAULT 0, "
                + "update_time LONG NOT NULL DEFAULT 0, "
                + "access_time LONG NOT NULL DEFAULT 0, "
                + "auth_level INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No migration is done: dropping and then calling onCreate leaves an empty table with the
        // current schema.
        db.execSQL("DROP TABLE IF EXISTS caches");
        onCreate(db);
    }
}
