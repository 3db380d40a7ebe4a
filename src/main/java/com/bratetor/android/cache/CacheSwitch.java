package com.bratetor.android.cache;

/**
 * Switch for answering api requests with a preset response instead of the network. Off unless
 * turned on.
 */
public final class CacheSwitch {

    private static volatile boolean enabled = false;

    private CacheSwitch() {}

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        CacheSwitch.enabled = enabled;
    }
}
