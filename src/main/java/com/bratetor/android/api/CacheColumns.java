/*
 * Column names for the cache table that CacheDbHelper creates and ApiContentProvider reads and
 * writes; the integer key _ID comes from BaseColumns.
 */
package com.bratetor.android.api;

import android.provider.BaseColumns;

public class CacheColumns implements BaseColumns {

	public final static String COLUMN_AUTH_LEVEL = "auth_level";

	public final static String COLUMN_POST_IDENTITY = "post_identity";

	public final static String COLUMN_ACCESS_TIME = "access_time";

	public final static String COLUMN_EXPIRES = "expires";

	public final static String COLUMN_UPDATE_TIME = "update_time";

	public final static String COLUMN_FILE_PATH = "file_path";

	public final static String COLUMN_URL = "URL";

}
