package com.bratetor.mama.store;

/**
 * Holds no members, and the private constructor stops anyone creating an instance.
 */
public final class StoreUtils {

    private StoreUtils() {
    }
}
