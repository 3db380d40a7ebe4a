package com.bratetor.android.util.collection;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds small fixed maps.
 */
public final class MapBuilder {

    private MapBuilder() {}

    /**
     * An unmodifiable map holding the one entry.
     */
    public static <K, V> Map<K, V> of(K key, V value) {
        Map<K, V> map = new HashMap<K, V>();
        map.put(key, value);
        return Collections.unmodifiableMap(map);
    }
}
