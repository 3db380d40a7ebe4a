package android.feiben.cache;

/**
 * Log tag of the cache classes.
 */
final class CacheLogTag {

    static final String TAG = "FBCache";

    private CacheLogTag() {
    }
}
