/*
 * Package-private mutable fields for one cache entry: id, expiry, file path, auth level and update
 * time.
 */
package com.bratetor.android.api;

public final class CacheItem {

	long id;
	long expires;
	String filePath;
	int authLevel;
	long updateTime;

}
