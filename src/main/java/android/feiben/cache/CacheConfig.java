package android.feiben.cache;

import android.net.Uri;

/**
 * Settings of the framework cache: the cache name is the authority of CacheProvider, and two
 * expiry times (milliseconds) serve the short-lived and the long-lived cache store.
 */
public final class CacheConfig {

    private static String cacheName;
    private static long shortExpireTime = 15 * 60 * 1000L;
    private static long longExpireTime = 60 * 60 * 1000L;

    private CacheConfig() {
    }

    public static void setCacheName(String name) {
        cacheName = name;
    }

    public static String getAuthority() {
        return cacheName;
    }

    /**
     * content://<cache name>/caches, the table URI of CacheProvider; null before setCacheName.
     */
    public static Uri getContentUri() {
        return cacheName == null ? null : Uri.parse("content://" + cacheName + "/caches");
    }

    public static void setShortExpireTime(long millis) {
        shortExpireTime = millis;
    }

    public static long getShortExpireTime() {
        return shortExpireTime;
    }

    public static void setLongExpireTime(long millis) {
        longExpireTime = millis;
    }

    public static long getLongExpireTime() {
        return longExpireTime;
    }
}
