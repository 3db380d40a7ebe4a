/*
 * Orders cache items by their id field, descending, so the item with the larger id sorts first.
 */
package com.bratetor.android.api;

import java.util.Comparator;

class AccessTimeComparator implements Comparator {

	@Override
	public int compare(Object object, Object object2) {
		return compareByAccessTime((CacheItem) object, (CacheItem) object2);
	}

	public int compareByAccessTime(CacheItem obj1, CacheItem obj2) {
		long diff = obj1.id - obj2.id;
		return (diff < 0) ? 1 : ((diff > 0) ? -1 : 0);
	}
}
