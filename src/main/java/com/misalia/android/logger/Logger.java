/*
 * A static logging front over android.util.Log that writes every message under the single tag
 * "Mama". Verbose and debug output, including log(), is written only while the process-wide
 * debugEnabled flag is set, while info, warn and error always write. The short d and e methods,
 * and the overloads that take the Throwable first, only forward to the long forms. A null message
 * is written as the text "null" through String.valueOf.
 */
package com.misalia.android.logger;

import android.util.Log;

/**
 * 日志输出，统一使用一个 tag，写入 android.util.Log
 */
public final class Logger {

    private static final String TAG = "Mama";

    /**
     * Static and shared by every caller, and true until setDebugEnabled(false) turns off all
     * debug-level output.
     */
    private static boolean debugEnabled = true;

    private Logger() {
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void verbose(String message) {
        if (debugEnabled) {
            Log.v(TAG, String.valueOf(message));
        }
    }

    public static void debug(String message) {
        if (debugEnabled) {
            Log.d(TAG, String.valueOf(message));
        }
    }

    public static void debug(String message, Throwable t) {
        if (debugEnabled) {
            Log.d(TAG, String.valueOf(message), t);
        }
    }

    public static void d(String message, Throwable t) {
        debug(message, t);
    }

    public static void d(Throwable t, String message) {
        debug(message, t);
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    /**
     * args 非空时按 String.format 格式化 message
     */
    public static void log(String message, Object... args) {
        if (debugEnabled) {
            // The message is formatted only when arguments are given, so log("%d ads", 3) writes
            // "3 ads" while log("100%") is written as it stands, without going through
            // String.format.
            Log.d(TAG, args == null || args.length == 0 ? String.valueOf(message) : String.format(message, args));
        }
    }

    public static void warn(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void warn(String message, Object detail) {
        // A Throwable detail is passed on so its stack trace is logged, and any other detail is
        // joined after a space, so warn("bad size", 5) writes "bad size 5".
        if (detail instanceof Throwable) {
            Log.w(TAG, String.valueOf(message), (Throwable) detail);
        } else {
            Log.w(TAG, message + " " + detail);
        }
    }

    public static void warn(Throwable t, String message) {
        Log.w(TAG, String.valueOf(message), t);
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void error(String message, Throwable t) {
        Log.e(TAG, String.valueOf(message), t);
    }

    public static void error(Throwable t, String message) {
        Log.e(TAG, String.valueOf(message), t);
    }

    public static void e(String message) {
        error(message);
    }

    public static void e(String message, Throwable t) {
        error(message, t);
    }

    public static void e(Throwable t, String message) {
        error(message, t);
    }
}
