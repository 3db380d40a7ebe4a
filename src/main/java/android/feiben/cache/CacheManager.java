package android.feiben.cache;

import android.content.Context;
import android.feiben.cache.store.CacheStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the cache stores in the order they were added. A value is put into every store and read
 * from the first store that still holds it.
 */
public final class CacheManager {

    private static CacheManager instance;

    private final List<CacheStore> stores = new ArrayList<CacheStore>();

    private CacheManager() {
    }

    /**
     * One manager per process; the stores keep their entries in memory, so the context is not
     * held.
     */
    public static synchronized CacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public synchronized void addStore(CacheStore store) {
        if (store != null && !stores.contains(store)) {
            stores.add(store);
        }
    }

    public synchronized void put(String key, Object value) {
        for (CacheStore store : stores) {
            store.put(key, value);
        }
    }

    public synchronized Object get(String key) {
        for (CacheStore store : stores) {
            Object value = store.get(key);
            if (value != null) {
                return value;
            }
        }
        return null;
    }
}
