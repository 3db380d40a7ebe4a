package com.bratetor.android.easyrecyclerview.log;

/**
 * How EasyLog writes its messages.
 */
public enum DisplayMode {
    /** Every message goes to android.util.Log. */
    LOGCAT,
    /** Only warnings and errors are written. */
    ERRORS_ONLY
}
