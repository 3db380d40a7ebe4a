package com.bratetor.android.util.collection;

import java.util.ArrayList;
import java.util.List;

/**
 * Shortcuts for new lists and for turning an array into a list.
 */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    public static <T> ArrayList<T> newArrayList() {
        return new ArrayList<T>();
    }

    public static <T> List<T> newList() {
        return new ArrayList<T>();
    }

    /**
     * A modifiable list holding the array's elements in order.
     */
    public static <T> List<T> toList(T[] array) {
        List<T> list = new ArrayList<T>(array.length);
        for (T item : array) {
            list.add(item);
        }
        return list;
    }
}
