package android.feiben.cache.store;

import java.util.HashMap;
import java.util.Map;

/**
 * An in-memory cache store whose entries expire after the store's expiry time.
 */
public abstract class CacheStore {

    private final Map<String, Object> values = new HashMap<String, Object>();
    private final Map<String, Long> expiries = new HashMap<String, Long>();

    /**
     * How long an entry stays valid, in milliseconds.
     */
    protected abstract long getExpireTime();

    public synchronized void put(String key, Object value) {
        values.put(key, value);
        expiries.put(key, System.currentTimeMillis() + getExpireTime());
    }

    /**
     * The stored value, or null when there is none or it has expired.
     */
    public synchronized Object get(String key) {
        Long expiry = expiries.get(key);
        if (expiry == null) {
            return null;
        }
        if (expiry < System.currentTimeMillis()) {
            remove(key);
            return null;
        }
        return values.get(key);
    }

    public synchronized void remove(String key) {
        values.remove(key);
        expiries.remove(key);
    }
}
