package android.feiben.core;

/**
 * Global on/off switch of the framework core.
 */
public final class CoreConfig {

    private static boolean enabled = true;

    private CoreConfig() {
    }

    public static void setEnabled(boolean enabled) {
        CoreConfig.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
