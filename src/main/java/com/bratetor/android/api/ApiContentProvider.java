package com.bratetor.android.api;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.bratetor.android.device.StringUtils;
import com.bratetor.android.database.SelectionBuilder;
import com.misalia.android.logger.Logger;

import java.io.File;

/**
 * 接口缓存Content Provider
 */
public class ApiContentProvider extends ContentProvider {

	/**
	 * Must name the same table that CacheDbHelper creates.
	 */
	private final static String TABLE_NAME = "caches";
	private final static String DATABASE_NAME = "caches.db";
	private final static int DATABASE_VERSION = 1;

	private final static String MIME_TYPE_DIR = "vnd.android.cursor.dir/cache";
	private final static String MIME_TYPE_ITEM = "vnd.android.cursor.item/cache";

	private final static int URI_CACHES = 1;
	private final static int URI_CACHE_ID = 2;

	private SQLiteOpenHelper dbHelper = null;
	/**
	 * Built lazily by matchUri; volatile so the double-checked read sees a fully built matcher.
	 */
	private volatile UriMatcher uriMatcher;

	public boolean onCreate() {
		// Only constructs the helper; the database is opened on the first getWritableDatabase
		// call.
		dbHelper = new CacheDbHelper(getContext());
		return true;
	}

	public String getType(Uri uri) {
		String type;

		switch (matchUri(uri)) {
			case URI_CACHES:
				type = MIME_TYPE_DIR;
				break;
			case URI_CACHE_ID:
				type = MIME_TYPE_ITEM;
				break;
			default:
				throw new IllegalArgumentException("Unknown URI: " + uri);
		}

		return type;
	}

	/**
	 * Closes the helper if the provider object is collected.
	 */
	@Override
	protected void finalize() throws Throwable {
		if (this.dbHelper != null) {
			this.dbHelper.close();
			this.dbHelper = null;
		}

		super.finalize();
	}

	private SelectionBuilder buildSelection(Uri uri, String selection, String[] selectionArgs, int uriMatch) {
		SelectionBuilder builder = new SelectionBuilder();
		builder.and(selection, selectionArgs);

		switch (uriMatch) {
			case URI_CACHES:
				break;
			case URI_CACHE_ID:
				builder.and(CacheColumns._ID + " = ?", new String[]{uri.getPathSegments().get(1)});
				break;
		}

		return builder;
	}

	/**
	 * Returns an open cursor that the caller closes; matched rows get their access time bumped as
	 * a side effect.
	 */
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		SQLiteDatabase db = null;
		Cursor cursor = null;

		int matchResult = matchUri(uri);
		if (matchResult == -1) {
			throw new IllegalArgumentException("Unknown URI: " + uri);
		}

		SelectionBuilder builder = buildSelection(uri, selection, selectionArgs, matchResult);
		db = dbHelper.getWritableDatabase();
		cursor = db.query(TABLE_NAME, projection, builder.getSelection(), builder.getSelectionArgs(), null, null, sortOrder);

		if (cursor != null) {
			cursor.setNotificationUri(getContext().getContentResolver(), uri);
			// Update access time.
			if (cursor.getCount() > 0) {
				ContentValues values = new ContentValues();
				values.put(CacheColumns.COLUMN_ACCESS_TIME, System.currentTimeMillis());
				db.update(TABLE_NAME, values, builder.getSelection(), builder.getSelectionArgs());
			}
		}

		return cursor;
	}

	public int update(Uri uri, ContentValues from, String selection, String[] selectionArgs) {
		SQLiteDatabase db = null;
		int count = 0;
		ContentValues values;

		int matchResult = matchUri(uri);
		if (matchResult == -1) {
			Logger.info("updating unknown/invalid URI: " + uri);
			throw new IllegalArgumentException("Cannot update URI: " + uri);
		}

		SelectionBuilder builder = buildSelection(uri, selection, selectionArgs, matchResult);
		db = dbHelper.getWritableDatabase();
		values = new ContentValues();

		// URL is copied whenever given, even when the file path is rejected.
		String url = from.getAsString(CacheColumns.COLUMN_URL);
		if (url != null) {
			values.put(CacheColumns.COLUMN_URL, url);
		}

		String filePath = from.getAsString(CacheColumns.COLUMN_FILE_PATH);
		// File-related columns change only when the new path names an existing file; otherwise
		// only URL and access time are written.
		if (filePath != null && new File(filePath).exists()) {
			values.put(CacheColumns.COLUMN_FILE_PATH, filePath);
			values.put(CacheColumns.COLUMN_UPDATE_TIME, System.currentTimeMillis());
			values.put(CacheColumns.COLUMN_POST_IDENTITY, StringUtils.normalize(from.getAsString(CacheColumns.COLUMN_POST_IDENTITY)));

			// A missing expiry or auth level is written as 0, not left at its old value.
			Long expires = from.getAsLong(CacheColumns.COLUMN_EXPIRES);
			if (expires != null) {
				values.put(CacheColumns.COLUMN_EXPIRES, expires);
			} else {
				values.put(CacheColumns.COLUMN_EXPIRES, 0);
			}

			Integer integer = from.getAsInteger(CacheColumns.COLUMN_AUTH_LEVEL);
			if (integer != null) {
				values.put(CacheColumns.COLUMN_AUTH_LEVEL, integer);
			} else {
				values.put(CacheColumns.COLUMN_AUTH_LEVEL, 0);
			}

			// Delete the expired files.
			Cursor cursor = db.query(TABLE_NAME, null, builder.getSelection(), builder.getSelectionArgs(), null, null, null);
			if (cursor != null) {
				String expireFilePath = null;
				try {
					if (cursor.getCount() > 0) {
						cursor.moveToPosition(cursor.getCount() - 1);
						expireFilePath = cursor.getString(cursor.getColumnIndex(CacheColumns.COLUMN_FILE_PATH));
					}
				} catch (Exception e) {
					Logger.d(e.getMessage(), e);
				} finally {
					cursor.close();
				}
				
				if (expireFilePath != null && !filePath.equals(expireFilePath)) {
					try {
						new File(expireFilePath).delete();
					} catch (Exception e) {
						Logger.d("Meet some error when delete expired file.", e);
					}
				}
			}
		}

		values.put(CacheColumns.COLUMN_ACCESS_TIME, System.currentTimeMillis());

		// count is the number of matched rows; observers are notified only when it is positive.
		count = db.update(TABLE_NAME, values, builder.getSelection(), builder.getSelectionArgs());
		if (count > 0) {
			getContext().getContentResolver().notifyChange(uri, null);
		}

		return count;
	}

	public Uri insert(Uri uri, ContentValues from) {
		SQLiteDatabase db = null;
		long rowId = 0;
		ContentValues values;

		// Only the directory URI is accepted; item URIs throw.
		if (matchUri(uri) != URI_CACHES) {
			Logger.info("calling insert on an unknown/invalid URI: " + uri);
			throw new IllegalArgumentException("Unknown/Invalid URI " + uri);
		}

		values = new ContentValues();
		values.put(CacheColumns.COLUMN_URL, from.getAsString(CacheColumns.COLUMN_URL));
		String filePath = from.getAsString(CacheColumns.COLUMN_FILE_PATH);
		// new File(null) throws NullPointerException, caught here, so a missing or nonexistent
		// path just omits the column; with file_path declared NOT NULL the insert then fails and
		// the SQLException below is thrown.
		try {
			if (new File(filePath).exists()) {
				values.put(CacheColumns.COLUMN_FILE_PATH, filePath);
			}
		} catch (Exception e) {
			Logger.d("Cached File path is null.", e);
		}
		values.put(CacheColumns.COLUMN_POST_IDENTITY, StringUtils.normalize(from.getAsString(CacheColumns.COLUMN_POST_IDENTITY)));

		Long expires = from.getAsLong(CacheColumns.COLUMN_EXPIRES);
		if (expires == null) {
			values.put(CacheColumns.COLUMN_EXPIRES, 0);
		} else {
			values.put(CacheColumns.COLUMN_EXPIRES, expires);
		}

		// One timestamp for both, so a new row has equal update and access times.
		long time = System.currentTimeMillis();
		values.put(CacheColumns.COLUMN_UPDATE_TIME, time);
		values.put(CacheColumns.COLUMN_ACCESS_TIME, time);

		Integer integer = from.getAsInteger(CacheColumns.COLUMN_AUTH_LEVEL);
		if (integer == null) {
			values.put(CacheColumns.COLUMN_AUTH_LEVEL, 0);
		} else {
			values.put(CacheColumns.COLUMN_AUTH_LEVEL, integer);
		}

		db = dbHelper.getWritableDatabase();
		rowId = db.insert(TABLE_NAME, null, values);

		if (rowId > 0) {
			Uri insertUri = ContentUris.withAppendedId(ApiConfig.getBaseUri(), rowId);
			getContext().getContentResolver().notifyChange(insertUri, null);

			return insertUri;
		}

		throw new SQLException("Failed to insert row into " + uri);
	}

	public int delete(Uri uri, String selection, String[] selectionArgs) {
		SQLiteDatabase db = null;

		int matchResult = matchUri(uri);
		if (matchResult == -1) {
			Logger.info("deleting unknown/invalid URI: " + uri);
			throw new IllegalArgumentException("Cannot delete URI: " + uri);
		}

		SelectionBuilder builder = buildSelection(uri, selection, selectionArgs, matchResult);
		db = dbHelper.getWritableDatabase();

		// Delete the local cache file.
		Cursor cursor = db.query(TABLE_NAME, null, builder.getSelection(), builder.getSelectionArgs(), null, null, null, null);
		if (cursor != null) {
			int columnIndex = cursor.getColumnIndex(CacheColumns.COLUMN_FILE_PATH);
			while (cursor.moveToNext()) {
				String filePath = cursor.getString(columnIndex);
				if (filePath != null) {
					try {
						new File(filePath).delete();
					} catch (Exception e) {
						Logger.d("Meet some error when delete expired file.", e);
					}
				}
			}
			cursor.close();
		}

		int count = db.delete(TABLE_NAME, builder.getSelection(), builder.getSelectionArgs());
		// Observers are notified even when no row was deleted.
		getContext().getContentResolver().notifyChange(uri, null);

		return count;
	}

	/**
	 * Caches the matcher after first use, so later authority changes are not seen. An empty
	 * authority throws and leaves the field null, so the next call retries; anything other than
	 * caches or caches/<number> returns -1 (NO_MATCH).
	 */
	private int matchUri(Uri uri) {
		if (uriMatcher == null) {
			synchronized (this) {
				if (uriMatcher == null) {
					if (StringUtils.isEmpty(ApiConfig.getAuthority())) {
						throw new IllegalArgumentException("The ApiConfig.AUTHORITY is empty.");
					}
					UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
					matcher.addURI(ApiConfig.getAuthority(), TABLE_NAME, URI_CACHES);
					matcher.addURI(ApiConfig.getAuthority(), TABLE_NAME + "/#", URI_CACHE_ID);
					uriMatcher = matcher;
				}
			}
		}

		return uriMatcher.match(uri);
	}

}
