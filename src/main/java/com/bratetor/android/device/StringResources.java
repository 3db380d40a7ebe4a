/*
 * Looks up string resources by id or by name, with or without format arguments. Lookups without a
 * Context use the application context from ABApplication.getInstance(), and id lookups return ""
 * when neither a context nor an application instance is available.
 */
package com.bratetor.android.device;

import android.content.Context;
import android.content.res.Resources;

import com.bratetor.android.ABApplication;
import com.misalia.android.logger.Logger;

/**
 * 字符资源。
 *
 *
 */
public final class StringResources {

    private StringResources() {}


    /**
     * getString(int) and get(int) perform the same context-free lookup through getString4.
     */
    public static String getString(int resId) {
        return getString4(null, resId);
    }

    public static String get(int resId) {
        return getString4(null, resId);
    }

    public static String getString(Context context, int resId) {
        return getString4(context, resId);
    }

    /**
     * Tries the given context first, then the application context, and otherwise returns ""; for
     * example, getString4(null, id) returns "" before an application instance exists.
     */
    public static String getString4(Context context, int resId) {
        String val;

        if (context != null) {
            val = context.getString(resId);
        }
        else if (ABApplication.getInstance() != null) {
            val = ABApplication.getInstance().getApplicationContext().getString(resId);
        }
        else {
            val = "";
        }

        return val;
    }


    /**
     * formatArgs fill the resource's format specifiers as String.format does; for example, "%1$d
     * items" with 3 gives "3 items".
     */
    public static String getFormattedString(int resId, Object... formatArgs) {
        return getFormattedString(null, resId, formatArgs);
    }

    public static String getFormattedString(Context context, int resId, Object... formatArgs) {
        String val;

        if (context != null) {
            val = context.getString(resId, formatArgs);
        }
        else if (ABApplication.getInstance() != null) {
            val = ABApplication.getInstance().getApplicationContext().getString(resId, formatArgs);
        }
        else {
            val = "";
        }

        return val;
    }


    /**
     * getIdentifier searches type "string" in the app's own package and returns 0 when no resource
     * has that name; that case is logged and becomes "". For example, "app_name" resolves to the
     * id of R.string.app_name.
     */
    public static String getStringByName(String resName) {
        Resources resources = ABApplication.getInstance().getApplicationContext().getResources();
        int resId = resources.getIdentifier(resName, "string", ABApplication.getInstance().getApplicationContext().getPackageName());

        String val;

        if (resId == 0) {
            Logger.debug("getString() - Missing string: " + resName);

            val = "";
        }
        else {
            val = resources.getString(resId);
        }

        return val;
    }


    /**
     * Same name lookup as getStringByName, followed by formatting with formatArgs.
     */
    public static String getFormattedStringByName(String resName, Object... formatArgs) {
        Resources resources = ABApplication.getInstance().getApplicationContext().getResources();
        int resId = resources.getIdentifier(resName, "string", ABApplication.getInstance().getApplicationContext().getPackageName());

        String val;

        if (resId == 0) {
            Logger.debug("getString() - Missing string: " + resName);

            val = "";
        }
        else {
            val = resources.getString(resId, formatArgs);
        }

        return val;
    }

}
