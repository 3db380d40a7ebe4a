package android.feiben.util;

import com.misalia.android.logger.Logger;

/**
 * Switches of the framework's debug output: log output goes to Logger, the debug switch only
 * keeps its value, the toast switch is kept for code that shows debug toasts.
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

    public static boolean isToastEnabled() {
        return toastEnabled;
    }
}
