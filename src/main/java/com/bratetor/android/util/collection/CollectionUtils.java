package com.bratetor.android.util.collection;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Shortcuts for building collections from arrays.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * A set of the given items, in their order.
     */
    public static <T> Set<T> asSet(T[] items) {
        return new LinkedHashSet<T>(Arrays.asList(items));
    }
}
