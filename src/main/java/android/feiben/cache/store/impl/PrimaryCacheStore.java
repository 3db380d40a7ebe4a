package android.feiben.cache.store.impl;

import android.feiben.cache.CacheConfig;
import android.feiben.cache.store.CacheStore;

/**
 * The short-lived store: entries live for CacheConfig's short expire time.
 */
public class PrimaryCacheStore extends CacheStore {

    @Override
    protected long getExpireTime() {
        return CacheConfig.getShortExpireTime();
    }
}
