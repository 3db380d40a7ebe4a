/*
 * Keeps cache records in an SQLite table named "caches", where each row has a key, the path of a
 * file on disk, an expiry, an auth level and update and access times. Every entry point first
 * resolves the URI through matchUri, which builds its UriMatcher lazily from ApiConfig's
 * authority. Item URIs are narrowed to one _id by buildSelection. query stamps access_time on the
 * rows it matches. update and delete keep the files on disk in step with the rows, deleting
 * replaced or removed files. insert and update accept a file path only if that file exists.
 * Changes are announced through the ContentResolver so that cursors registered in query see them.
 */
package com.misalia.android.apimanager;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.BaseColumns;

import com.bratetor.android.api.ApiConfig;
import com.bratetor.android.database.SelectionBuilder;
import com.bratetor.android.device.StringUtils;
import com.misalia.android.logger.Logger;

import java.io.File;

/**
 * 
 * <p/>本类用于存储服务数据按照url存储的中间层。
 * <p/>可用于当网络操作时,先读取最后保存到本地的内容。
 * 
 * <pre>
 * 当绑定的uri为 caches 时,将匹配所有缓存
 * 当绑定的uri为 caches/# 时,将匹配单条缓存
 * </pre>
 * 
 */
public class ApiContentProvider extends ContentProvider {
    private static final String DATABASE_NAME = "apicaches.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * 数据库表名
     */
    private static final String CACHES_TABLE = "caches";

    /**
     * 数据类型: 集合数据
     */
    private static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/cache";

    /**
     * 数据类型: 单项数据
     */
    private static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/cache";

    /**
     * Codes returned by matchUri; any other URI yields UriMatcher.NO_MATCH, which is -1 and is
     * what the CRUD methods test for.
     */
    private static final int URI_CACHES = 1;
    private static final int URI_CACHE_ID = 2;

    /**
     * Created in onCreate and closed in finalize; every operation opens the database through
     * getWritableDatabase on it.
     */
    private SQLiteOpenHelper databaseHelper = null;
    /**
     * Volatile so that the double-checked lazy initialisation in matchUri publishes a fully built
     * matcher to other threads.
     */
    private volatile UriMatcher uriMatcher;

    @Override
    public boolean onCreate() {
        // Building the helper does not open the database; it is opened on the first
        // getWritableDatabase call.
        databaseHelper = new CacheDatabaseHelper(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        String result;
        switch (matchUri(uri)) {
            case URI_CACHES:
                result = CONTENT_TYPE_DIR;
                break;
            case URI_CACHE_ID:
                result = CONTENT_TYPE_ITEM;
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        return result;
    }

    @Override
    protected void finalize() throws Throwable {
        if (databaseHelper != null) {
            databaseHelper.close();
            databaseHelper = null;
        }
        super.finalize();
    }

    /**
     * Starts with the caller's selection and, for an item URI, ANDs "_id = ?" with the second path
     * segment; for example, .../caches/42 has segments [caches, 42] and adds "_id = ?" with "42".
     * For a collection URI only the caller's selection applies.
     */
    private SelectionBuilder buildSelection(Uri uri, String selection, String[] selectionArgs, int urlType) {
        SelectionBuilder selectionBuilder = new SelectionBuilder();
        selectionBuilder.and(selection, selectionArgs);
        switch (urlType) {
            case URI_CACHE_ID:
                selectionBuilder.and(BaseColumns._ID + " = ?", new String[] { uri.getPathSegments().get(1) });
            case URI_CACHES:
            default:
                break;
        }
        return selectionBuilder;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int urlType = matchUri(uri);
        if (urlType == -1) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        SelectionBuilder selectionBuilder = buildSelection(uri, selection, selectionArgs, urlType);
        // The writable database is used because a non-empty result is followed by an update of
        // access_time.
        SQLiteDatabase objSQLiteDatabase = databaseHelper.getWritableDatabase();
        Cursor cursor = objSQLiteDatabase.query(CACHES_TABLE, projection, selectionBuilder.getSelection(),
                selectionBuilder.getSelectionArgs(), null, null, sortOrder);

        boolean hasElements = false;
        if (cursor != null) {
            // Registers the cursor for the URI, so notifyChange calls in update and delete reach
            // its observers.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
            if (cursor.getCount() > 0) {
                // 先读取，后更新。
                hasElements = true;
            }
        }
        if (hasElements) {
            // 当执行查询时,更新对应数据的查询的时间.
            ContentValues cacheValues = new ContentValues();
            cacheValues.put("access_time", System.currentTimeMillis());

            // Uses the same selection as the query, so every matched row, not only rows the caller
            // reads, gets the new access_time.
            objSQLiteDatabase.update(CACHES_TABLE, cacheValues, selectionBuilder.getSelection(),
                    selectionBuilder.getSelectionArgs());
        }

        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int urlType = matchUri(uri);
        if (urlType == -1) {
            Logger.warn("updating unknown/invalid URI: " + uri);
            throw new IllegalArgumentException("Cannot update URI: " + uri);
        }

        SelectionBuilder selectionBuilder = buildSelection(uri, selection, selectionArgs, urlType);
        SQLiteDatabase objSQLiteDatabase = databaseHelper.getWritableDatabase();
        ContentValues cacheValues = new ContentValues();
        String value;

        // The key is changed only when the caller supplies one.
        value = values.getAsString("key");
        if (value != null) {
            cacheValues.put("key", value);
        }

        String filePath = values.getAsString("file_path");
        // The file fields are written only when file_path names an existing file; otherwise only
        // key and access_time change. When they are written, a missing expires or auth_level is
        // stored as 0 rather than kept.
        if (filePath != null && (new File(filePath)).exists()) {
            cacheValues.put("file_path", filePath);
            cacheValues.put("update_time", System.currentTimeMillis());

            Long longValue = values.getAsLong("expires");
            if (longValue != null) {
                cacheValues.put("expires", longValue);
            } else {
                cacheValues.put("expires", 0);
            }

            Integer integerValue = values.getAsInteger("auth_level");
            if (integerValue != null) {
                cacheValues.put("auth_level", integerValue);
            } else {
                cacheValues.put("auth_level", 0);
            }

            /*
             * 删除并替换老文件
             */
            Cursor oldCursor = objSQLiteDatabase.query(CACHES_TABLE, null, selectionBuilder.getSelection(),
                    selectionBuilder.getSelectionArgs(), null, null, null);
            // Reads file_path from the last matched row before the update overwrites it.
            if (oldCursor != null) {
                String oldPath = null;
                try {
                    int count = oldCursor.getCount();
                    if (count > 0) {
                        int index = count - 1;
                        oldCursor.moveToPosition(index);
                        oldPath = oldCursor.getString(oldCursor.getColumnIndex("file_path"));
                    }
                } catch (Exception e) {
                    Logger.error(e.getMessage(), e);
                } finally {
                    oldCursor.close();
                }

                if (oldPath != null) {
                    // The old file is removed only when the path differs, so re-recording the same
                    // path does not delete the file just stored.
                    if (!filePath.equals(oldPath)) {
                        // 更新时对比，删除老的文件内容。
                        try {
                            // File.delete reports failure by returning false, which is ignored
                            // here; the catch covers only exceptions it throws.
                            new File(oldPath).delete();
                        } catch (Exception e) {
                            Logger.error("Meet some error when delete expired file.", e);
                        }
                    }
                }
            }
        }

        // access_time is always set, so the update writes at least one column even when values is
        // empty.
        cacheValues.put("access_time", System.currentTimeMillis());

        int update = objSQLiteDatabase.update(CACHES_TABLE, cacheValues, selectionBuilder.getSelection(),
                selectionBuilder.getSelectionArgs());
        // Observers are notified only when at least one row changed.
        if (update > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return update;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int urlType = matchUri(uri);
        // Only the collection URI accepts inserts; an item URI is rejected like an unknown one.
        if (urlType != URI_CACHES) {
            Logger.warn("calling insert on an unknown/invalid URI: " + uri);
            throw new IllegalArgumentException("Unknown/Invalid URI " + uri);
        }
        ContentValues cacheValues = new ContentValues();
        // The key is copied even when absent, which stores NULL.
        cacheValues.put("key", values.getAsString("key"));

        String filePath = values.getAsString("file_path");
        // A null file_path makes the File constructor throw NullPointerException; it is logged and
        // the row is inserted without a path.
        try {
            if (new File(filePath).exists()) {
                cacheValues.put("file_path", filePath);
            }
        } catch (Exception e) {
            Logger.error("Cached File path is null.", e);
        }

        // 处理过期时间
        Long expires = values.getAsLong("expires");
        if (expires == null) {
            cacheValues.put("expires", 0);
        } else {
            cacheValues.put("expires", expires);
        }

        // One timestamp is shared, so a new row has equal update_time and access_time.
        long currentTimeMillis = System.currentTimeMillis();
        cacheValues.put("update_time", currentTimeMillis);
        cacheValues.put("access_time", currentTimeMillis);

        Integer val = values.getAsInteger("auth_level");
        if (val == null) {
            cacheValues.put("auth_level", 0);
        } else {
            cacheValues.put("auth_level", val);
        }

        SQLiteDatabase objSQLiteDatabase = databaseHelper.getWritableDatabase();

        // 插入数据
        long rowId = objSQLiteDatabase.insert(CACHES_TABLE, null, cacheValues);
        // insert returns -1 on failure and SQLite row ids start at 1, so any positive id means
        // success.
        if (rowId > 0) {

            // The returned and notified URI is built from ApiConfig's base URI and the new id, not
            // from the URI the caller passed.
            Uri NoteUri = ContentUris.withAppendedId(ApiConfig.getBaseUri(), rowId);

            getContext().getContentResolver().notifyChange(NoteUri, null);

            return NoteUri;
        }

        throw new SQLException("Failed to insert row into " + uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int urlType = matchUri(uri);
        if (urlType == -1) {
            Logger.warn("deleting unknown/invalid URI: " + uri);
            throw new IllegalArgumentException("Cannot delete URI: " + uri);
        }

        SelectionBuilder selectionBuilder = buildSelection(uri, selection, selectionArgs, urlType);
        SQLiteDatabase objSQLiteDatabase = databaseHelper.getWritableDatabase();

        // 删除对应的缓存的文件
        Cursor c = objSQLiteDatabase.query(CACHES_TABLE, null, selectionBuilder.getSelection(),
                selectionBuilder.getSelectionArgs(), null, null, null, null);
        // Files are removed before their rows, so a file is already gone if the row delete that
        // follows fails.
        if (c != null) {
            int columnIndex = c.getColumnIndex("file_path");
            String filePath;
            while (c.moveToNext()) {
                filePath = c.getString(columnIndex);
                if (filePath != null) {
                    try {
                        new File(filePath).delete();
                    } catch (Exception e) {
                        Logger.error("Meet some error when delete expired file.", e);
                    }
                }
            }

            c.close();
        }

        // 删除数据
        int count = objSQLiteDatabase.delete(CACHES_TABLE, selectionBuilder.getSelection(),
                selectionBuilder.getSelectionArgs());

        // Observers are notified even when no row was deleted.
        getContext().getContentResolver().notifyChange(uri, null);

        return count;
    }

    /**
     * 检查URI是否合法，首次调用时初始化UriMatcher。
     * 
     * @param uri
     *            待检查的URI
     * @return 返回匹配的结果，-1为无效。
     * @throws IllegalArgumentException
     *             ApiConfig.authority 为空时
     */
    private int matchUri(Uri uri) {
        // The matcher is built on first use, since the authority comes from ApiConfig.
        // Calls fail with IllegalArgumentException until that authority is set.
        if (uriMatcher == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a matcher.
            synchronized (this) {
                if (uriMatcher == null) {
                    // uriMatcher stays null when this throws, so every call fails this way until
                    // an authority is configured.
                    if (StringUtils.isEmpty(ApiConfig.getAuthority())) {
                        throw new IllegalArgumentException("The ApiConfig.authority is empty.");
                    }

                    // 初始化 UriMatcher
                    UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
                    // "caches/#" matches only a numeric segment, so a path such as caches/abc
                    // yields -1 and is rejected.
                    matcher.addURI(ApiConfig.getAuthority(), CACHES_TABLE, URI_CACHES);
                    matcher.addURI(ApiConfig.getAuthority(), CACHES_TABLE + "/#",
                            URI_CACHE_ID);
                    uriMatcher = matcher;
                }
            }
        }
        return uriMatcher.match(uri);
    }
}
