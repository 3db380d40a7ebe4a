package com.bratetor.android.easyrecyclerview.log;

import android.util.Log;

/**
 * Log of the list widget. Plain messages are written only in debug mode; warnings and errors
 * always.
 */
public final class EasyLog {

    private static final String TAG = "EasyRecyclerView";

    private static boolean debug = false;
    private static DisplayMode displayMode = DisplayMode.LOGCAT;

    private EasyLog() {}

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void setLogConfig(DisplayMode mode) {
        displayMode = mode;
    }

    public static void log(String message) {
        if (debug && displayMode == DisplayMode.LOGCAT) {
            Log.d(TAG, message);
        }
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
