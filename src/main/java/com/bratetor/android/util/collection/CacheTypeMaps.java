/*
 * Each method returns a new, empty, modifiable HashMap per call; the two differ only in name.
 */
package com.bratetor.android.util.collection;

import java.util.HashMap;

/**
 * 新建 Map 的简便方法
 */
public final class CacheTypeMaps {

    private CacheTypeMaps() {}

    public static <K, V> HashMap<K, V> newMap() {
        return new HashMap<K, V>();
    }

    public static <K, V> HashMap<K, V> newHashMap() {
        return new HashMap<K, V>();
    }
}
