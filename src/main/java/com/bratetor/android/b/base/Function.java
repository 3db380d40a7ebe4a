package com.bratetor.android.b.base;

/**
 * Determines an output value based on an input value.
 */
public interface Function<F, T> {
    T apply(F input);
}
