package android.feiben.util;

import com.misalia.android.logger.Logger;

/**
 * Switches of the framework's debug output: log output goes to Logger, the debug and toast switches
 * are kept for code that asks for them.
 */
public final class DebugConfig {

    private static boolean debugEnabled = true;
    private static boolean toastEnabled = true;

    private DebugConfig() {
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void setLogEnabled(boolean enabled) {
        Logger.setDebugEnabled(enabled);
    }

    public static void setToastEnabled(boolean enabled) {
        toastEnabled = enabled;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static boolean isToastEnabled() {
        return toastEnabled;
    }
}
