package com.bratetor.android.b.base;

/**
 * Supplies instances of a single type.
 */
public interface Supplier<T> {
    T get();
}
