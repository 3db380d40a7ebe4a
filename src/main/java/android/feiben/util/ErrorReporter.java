package android.feiben.util;

import android.content.Context;

import com.misalia.android.logger.Logger;

/**
 * Reports a caught error. No crash-report service is rebuilt: the error is written to the log
 * with the application's package name.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(Context context, String message, Throwable error) {
        String source = context != null ? context.getPackageName() : "";
        Logger.error("[" + source + "] " + message, error);
    }
}
