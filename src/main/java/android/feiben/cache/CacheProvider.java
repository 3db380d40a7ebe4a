/*
 * Serves one SQLite table of cached-file records as a ContentProvider, addressed by a directory
 * URI and by an item URI that ends in a numeric row id. Query, update and delete each build their
 * WHERE clause from the caller's selection, plus an _id clause for item URIs, through
 * SelectionBuilder. Query also refreshes access_time on the rows it finds. Insert and update store
 * file_path only when that file exists on disk, and update and delete remove files that their rows
 * point to once those rows are replaced or dropped. The URI matcher is built on first use from
 * CacheConfig's authority, which must be set before any call.
 */
package android.feiben.cache;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.feiben.db.SelectionBuilder;
import android.net.Uri;
import android.util.Log;

import com.bratetor.android.device.StringUtils;

import java.io.File;

public class CacheProvider extends ContentProvider {

    private static final String DB_NAME = "caches.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE_NAME = "caches";

    private static final String MIME_DIR = "vnd.android.cursor.dir/cache";
    private static final String MIME_ITEM = "vnd.android.cursor.item/cache";

    private static final int CODE_DIR = 1;
    private static final int CODE_ITEM = 2;


    /**
     * volatile so that the double-checked build in matchUri hands other threads a fully populated
     * matcher.
     */
    private volatile UriMatcher uriMatcher;

    private SQLiteOpenHelper dbHelper = null;


    @Override
    public boolean onCreate() {
        // SQLiteOpenHelper opens the database only on the first getWritableDatabase call, so
        // creating the provider stays cheap.
        dbHelper = new CacheDbHelper(getContext());
        return true;
    }


    @Override
    public String getType(Uri uri) {
        switch (matchUri(uri)) {
            case CODE_DIR:
                return MIME_DIR;
            case CODE_ITEM:
                return MIME_ITEM;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }


    @Override
    protected void finalize() throws Throwable {
        if (dbHelper != null) {
            dbHelper.close();
            dbHelper = null;
        }
        super.finalize();
    }


    /**
     * For an item URI such as <authority>/caches/7, the path segments are [caches, 7], so "_id =
     * ?" with argument "7" is added to the caller's own selection.
     */
    private SelectionBuilder buildSelection(Uri uri, String selection, String[] selectionArgs, int code) {
        SelectionBuilder builder = new SelectionBuilder();
        builder.where(selection, selectionArgs);
        if (code == CODE_ITEM) {
            String id = uri.getPathSegments().get(1);
            builder.where("_id = ?", new String[]{id});
        }
        return builder;
    }


    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int code = matchUri(uri);
        // -1 is UriMatcher.NO_MATCH, which the matcher was built with.
        if (code == -1) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        SelectionBuilder builder = buildSelection(uri, selection, selectionArgs, code);

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor c = db.query(TABLE_NAME, projection, builder.getSelection(), builder.getSelectionArgs(), null, null, sortOrder);

        if (c != null) {
            // Lets observers of this URI be told when notifyChange later fires for it.
            c.setNotificationUri(getContext().getContentResolver(), uri);

            int count = c.getCount();
            // Touching every matched row with the current time records the read; this write sends
            // no change notification.
            if (count > 0) {
                ContentValues v = new ContentValues();
                v.put("access_time", System.currentTimeMillis());

                db.update(TABLE_NAME, v, builder.getSelection(), builder.getSelectionArgs());
            }
        }

        return c;
    }


    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int code = matchUri(uri);
        if (code == -1) {
            Log.w(CacheLogTag.TAG, "updating unknown/invalid URI: " + uri);
            throw new IllegalArgumentException("Cannot update URI: " + uri);
        }

        SelectionBuilder builder = buildSelection(uri, selection, selectionArgs, code);

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues v = new ContentValues();
        String url = values.getAsString("URL");
        // URL is written only when supplied, so an update can leave the stored URL as it is.
        if (url != null) {
            v.put("URL", url);
        }

        String file_path = values.getAsString("file_path");
        // The file, expiry, auth level and update_time are rewritten only when a new path is given
        // and the file exists. Otherwise only URL and access_time change. A missing expires or
        // auth_level is reset to 0, not kept.
        if (file_path != null && new File(file_path).exists()) {
            v.put("file_path", file_path);
            v.put("update_time", System.currentTimeMillis());

            String post = StringUtils.nullToEmpty(values.getAsString("post_identity"));
            v.put("post_identity", post);

            Long expires = values.getAsLong("expires");
            if (expires != null) {
                v.put("expires", expires);
            } else {
                v.put("expires", 0);
            }

            Integer grant = values.getAsInteger("auth_level");
            if (grant != null) {
                v.put("auth_level", grant);
            } else {
                v.put("auth_level", 0);
            }

            // Reads the matched rows before the write so that the path stored now is still known.
            Cursor cursor = db.query(TABLE_NAME, null, builder.getSelection(),
                    builder.getSelectionArgs(), null, null, null);
            if (cursor != null) {
                String delete_file_path = null;
                try {
                    int count = cursor.getCount();
                    if (count > 0) {
                        // Only the last matched row's path is read, so with several matches only
                        // that row's old file is a deletion candidate.
                        cursor.moveToPosition(count - 1);
                        delete_file_path = cursor.getString(cursor.getColumnIndex("file_path"));
                    }
                } catch (Exception e) {
                    Log.e(CacheLogTag.TAG, e.getMessage(), e);
                } finally {
                    cursor.close();
                }

                if (delete_file_path != null) {
                    // The old file is removed only when it differs from the new path, so saving
                    // again to the same path keeps the fresh file.
                    if (!file_path.equals(delete_file_path)) {
                        try {
                            new File(delete_file_path).delete();
                        } catch (Exception e) {
                            Log.e(CacheLogTag.TAG, "Meet some error when delete expired file.", e);
                        }
                    }
                }
            }
        }

        // access_time is always set, so v is never empty when the update runs.
        v.put("access_time", System.currentTimeMillis());

        int count = db.update(TABLE_NAME, v, builder.getSelection(), builder.getSelectionArgs());
        // Observers are notified only when at least one row actually changed.
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Only the directory URI is accepted, because the database assigns the row id.
        if (matchUri(uri) != CODE_DIR) {
            Log.e(CacheLogTag.TAG, "calling insert on an unknown/invalid URI: " + uri);
            throw new IllegalArgumentException("Unknown/Invalid URI " + uri);
        }

        ContentValues v = new ContentValues();
        // URL is stored even when the caller passed none, in which case it is null.
        v.put("URL", values.getAsString("URL"));

        String file_path = values.getAsString("file_path");
        try {
            // new File(null) throws NullPointerException, which is caught here, so a missing path
            // only leaves file_path out of the row.
            if (new File(file_path).exists()) {
                v.put("file_path", file_path);
            }
        } catch (Exception e) {
            Log.e(CacheLogTag.TAG, "Cached File path is null.", e);
        }

        String post = StringUtils.nullToEmpty(values.getAsString("post_identity"));
        v.put("post_identity", post);

        Long expires = values.getAsLong("expires");
        if (expires == null) {
            v.put("expires", 0);
        } else {
            v.put("expires", expires);
        }

        // One timestamp serves as both update_time and access_time, so a new row starts with both
        // equal.
        long currentTime = System.currentTimeMillis();//当前时间
        v.put("update_time", currentTime);
        v.put("access_time", currentTime);

        Integer grant = values.getAsInteger("auth_level");
        if (grant == null) {
            v.put("auth_level", 0);
        } else {
            v.put("auth_level", grant);
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long rowID = db.insert(TABLE_NAME, null, v);
        // SQLiteDatabase.insert returns -1 on failure. On success, the returned URI is
        // CacheConfig's content URI with the new row id appended.
        if (rowID > 0) {
            Uri newUri = ContentUris.withAppendedId(CacheConfig.getContentUri(), rowID);

            Context context = getContext();
            ContentResolver resolver = context.getContentResolver();
            resolver.notifyChange(newUri, null);

            return newUri;
        }

        throw new SQLException("Failed to insert row into " + uri);
    }


    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int code = matchUri(uri);
        if (code == -1) {
            Log.w(CacheLogTag.TAG, "deleting unknown/invalid URI: " + uri);
            throw new IllegalArgumentException("Cannot delete URI: " + uri);
        }

        SelectionBuilder builder = buildSelection(uri, selection, selectionArgs, code);

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // Each matched row's file is deleted before the rows go, because the paths can no longer
        // be read once the rows are deleted.
        Cursor cursor = db.query(TABLE_NAME, null, builder.getSelection(),
                builder.getSelectionArgs(), null, null, null, null);
        if (cursor != null) {
            int file_path_index = cursor.getColumnIndex("file_path");
            while (cursor.moveToNext()) {
                String delete_file_path = cursor.getString(file_path_index);
                if (delete_file_path != null) {
                    try {
                        // File.delete reports a missing file by returning false rather than
                        // throwing, and that result is ignored here.
                        new File(delete_file_path).delete();
                    } catch (Exception e) {
                        Log.e(CacheLogTag.TAG, "Meet some error when delete expired file.", e);
                    }
                }
            }
            cursor.close();
        }

        int count = db.delete(TABLE_NAME, builder.getSelection(), builder.getSelectionArgs());

        Context context = getContext();
        ContentResolver resolver = context.getContentResolver();
        // Notification is sent even when no row was deleted.
        resolver.notifyChange(uri, null);

        return count;
    }


    private int matchUri(Uri uri) {
        // If the authority is empty, the exception leaves uriMatcher null, so every later call
        // checks again and throws again.
        if (uriMatcher == null) {
            synchronized (this) {
                if (uriMatcher == null) {
                    if (StringUtils.isEmpty(CacheConfig.getAuthority())) {
                        throw new IllegalArgumentException("The CacheConfig.AUTHORITY is empty.");
                    }

                    UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
                    matcher.addURI(CacheConfig.getAuthority(), TABLE_NAME, CODE_DIR);
                    // # matches only a numeric segment, so caches/abc matches neither pattern and
                    // yields -1.
                    matcher.addURI(CacheConfig.getAuthority(), TABLE_NAME + "/#", CODE_ITEM);
                    uriMatcher = matcher;
                }
            }
        }
        return uriMatcher.match(uri);
    }
}
