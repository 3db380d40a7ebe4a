package android.feiben.cache.store.impl;

import android.feiben.cache.CacheConfig;
import android.feiben.cache.store.CacheStore;

/**
 * The long-lived store: entries live for CacheConfig's long expire time.
 */
public class SecondaryCacheStore extends CacheStore {

    @Override
    protected long getExpireTime() {
        return CacheConfig.getLongExpireTime();
    }
}
