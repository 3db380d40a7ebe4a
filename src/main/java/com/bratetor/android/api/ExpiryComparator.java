/*
 * Orders cache items by expiry moment, update time plus expires, earliest first.
 */
package com.bratetor.android.api;

import java.util.Comparator;

class ExpiryComparator implements Comparator {

	@Override
	public int compare(Object object, Object object2) {
		return compareByExpiry((CacheItem) object, (CacheItem) object2);
	}

	public int compareByExpiry(CacheItem obj1, CacheItem obj2) {
		long exp1 = obj1.updateTime + obj1.expires;
		long exp2 = obj2.updateTime + obj2.expires;
		// Uses the sign of the difference, e.g. 100+50 against 120+40 gives 150 below 160, so -1.
		return (exp1 - exp2 > 0) ? 1 : ((exp1 == exp2) ? 0 : -1);
	}
}
