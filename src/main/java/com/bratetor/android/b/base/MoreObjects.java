package com.bratetor.android.b.base;

/**
 * Helper functions that operate on any {@code Object}.
 */
public final class MoreObjects {

    private MoreObjects() {
    }

    /**
     * Returns first when it is non-null, else second; throws if both are null.
     */
    public static <T> T firstNonNull(T first, T second) {
        return first != null ? first : Preconditions.checkNotNull(second);
    }
}
