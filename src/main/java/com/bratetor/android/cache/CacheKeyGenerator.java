package com.bratetor.android.cache;

import com.bratetor.android.crypto.DigestHelper;

/**
 * Cache key of a url: the MD5 of the url, or null for a null url.
 */
public final class CacheKeyGenerator {

    private CacheKeyGenerator() {}

    public static String keyOf(String url) {
        return url == null ? null : DigestHelper.digest(url);
    }
}
