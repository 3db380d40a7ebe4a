/*
 * Wraps SharedPreferences behind one cached instance per name, with typed getters and putters.
 * Plain puts build an editor and commit on the calling thread. Async puts go through putAsync,
 * which calls apply on API 9 or later and otherwise hands the write to PrefWriteTask, which
 * commits on a background thread. writeValue is the single type dispatch shared by putAsync,
 * PrefWriteTask and putStringSet. Below Honeycomb, string sets are stored as one comma-joined
 * String and split again in getStringSet. The static Activity helpers use the activity's own
 * preferences file and fall back to the PrefPut*Task and PrefRemoveTask classes.
 */
package com.bratetor.android.device;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 偏好设置存储。
 *
 *
 */
public final class PrefStore {

    /**
     * Only read and written inside the synchronized getInstance, so each name maps to one
     * PrefStore for the life of the process.
     */
    private static Map<String, PrefStore> cache = new HashMap<String, PrefStore>();


    /**
     * Uses the reserved name "_common", which the constructor maps to the default shared
     * preferences.
     */
    public static PrefStore getInstance(Context context) {
        return getInstance(context, "_common");
    }

    /**
     * synchronized, so two concurrent first calls for the same name cannot create two instances.
     * Only the first call's context is used, and a name rejected by StringUtils.isEmpty throws
     * IllegalArgumentException.
     */
    public static synchronized PrefStore getInstance(Context context, String name) {
        if (StringUtils.isEmpty(name)) {
            throw new IllegalArgumentException("name is null.");
        }

        PrefStore prefStore = null;

        if (cache.containsKey(name)) {
            prefStore = cache.get(name);
        }

        if (prefStore == null) {
            // The application context is stored so that the cached instance does not keep an
            // Activity alive.
            prefStore = new PrefStore(context.getApplicationContext(), name);
            cache.put(name, prefStore);
        }

        return prefStore;
    }


    private PrefStore(Context context, String name) {
        // Any other name opens a private file of that name; for example, getInstance(ctx,
        // "settings") reads and writes the file "settings".
        if (name.equals("_common")) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }
        else {
            prefs = context.getSharedPreferences(name, Activity.MODE_PRIVATE);
        }
    }


    /**
     * Package-visible because PrefWriteTask reads it directly to commit off the caller's thread.
     */
    final SharedPreferences prefs;


    public SharedPreferences getPrefs() {
        return prefs;
    }


    /**
     * The plain-named getters and putters delegate to their "2" variants, so each pair reads and
     * writes the same way.
     */
    public String getString2(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public String getString(String key, String defValue) {
        return getString2(key, defValue);
    }

    public void putString(String key, String value) {
        // commit writes synchronously, and its success flag is discarded.
        prefs.edit().putString(key, value).commit();
    }

    public void putStringAsync(String key, String value) {
        // Every async put passes a boxed value to putAsync; writeValue then picks the editor
        // method from its runtime type.
        putAsync(key, value);
    }


    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).commit();
    }

    public void putIntAsync(String key, int value) {
        putAsync(key, value);
    }


    public long getLong2(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return getLong2(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).commit();
    }

    public void putLongAsync(String key, long value) {
        putAsync(key, value);
    }


    public boolean getBoolean2(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getBoolean2(key, defValue);
    }

    public void putBoolean2(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }

    public void putBoolean(String key, boolean value) {
        putBoolean2(key, value);
    }

    public void putBooleanAsync(String key, boolean value) {
        putAsync(key, value);
    }


    public void putStringSet(String key, Set<String> values) {
        SharedPreferences.Editor editor = prefs.edit();
        // Goes through writeValue, so below Honeycomb the set is stored as a comma-joined String
        // instead of a string set.
        writeValue(editor, key, values);
        editor.commit();
    }

    public void putStringSetAsync(String key, Set<String> values) {
        putAsync(key, values);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public Set<String> getStringSet(String key, Set<String> defValues) {
        Set<String> valueSet = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            valueSet = prefs.getStringSet(key, defValues);
        }
        else {
            // A null default tells a missing key apart from a stored value.
            String temp = getString2(key, null);
            if (temp != null) {
                valueSet = new HashSet<String>(java.util.Arrays.asList(temp.split(",")));
            }
            else {
                valueSet = defValues;
            }
        }

        return valueSet;
    }


    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private void putAsync(String key, Object value) {
        if (isApplySupported()) {
            SharedPreferences.Editor editor = prefs.edit();
            writeValue(editor, key, value);
            editor.apply();
        }
        else {
            new PrefWriteTask(this, key, value).execute();
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    void writeValue(SharedPreferences.Editor editor, String key, Object value) {
        if (value == null) {
            editor.remove(key);
        }
        else if (value instanceof String) {
            editor.putString(key, (String) value);
        }
        else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        }
        else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        }
        else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }
        else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        }
        else if (value instanceof Set) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                editor.putStringSet(key, (Set<String>) value);
            }
            else {
                new HashSet<String>((Set<String>) value);
                // The join order follows the set's iteration order, so {"a", "b"} may be stored as
                // "a,b" or as "b,a".
                editor.putString(key, StringUtils.join((Collection<String>) value, ","));
            }
        }
    }


    /**
     * All keys are removed in one editor and committed once; passing no keys commits an empty
     * edit.
     */
    public void remove2(String... keys) {
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.commit();
    }

    public void remove(String... keys) {
        remove2(keys);
    }


    public static void removeActivity(Activity activity, String... keys) {
        // getPreferences reads the file private to this activity, not this store's file, which is
        // why the method is static and needs no PrefStore.
        SharedPreferences.Editor editor = activity.getPreferences(Activity.MODE_PRIVATE).edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.commit();
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static void removeActivityAsync(Activity activity, String key) {
        if (isApplySupported()) {
            activity.getPreferences(Activity.MODE_PRIVATE).edit().remove(key).apply();
        }
        else {
            new PrefRemoveTask(activity, key).execute();
        }
    }


    /**
     * The Activity getters and putters use the same per-activity file as removeActivity.
     */
    public static boolean getActivityBoolean(Activity activity, String key, boolean defValue) {
        return activity.getPreferences(Activity.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void putActivityBoolean(Activity activity, String key, boolean value) {
        activity.getPreferences(Activity.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static void putActivityBooleanAsync(Activity activity, String key, boolean value) {
        if (isApplySupported()) {
            activity.getPreferences(Activity.MODE_PRIVATE).edit().putBoolean(key, value).apply();
        }
        else {
            new PrefPutBooleanTask(activity, key, value).execute();
        }
    }


    public static long getActivityLong(Activity activity, String key, long defValue) {
        return activity.getPreferences(Activity.MODE_PRIVATE).getLong(key, defValue);
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static void putActivityLongAsync(Activity activity, String key, long value) {
        if (isApplySupported()) {
            activity.getPreferences(Activity.MODE_PRIVATE).edit().putLong(key, value).apply();
        }
        else {
            new PrefPutLongTask(activity, key, value).execute();
        }
    }


    public static int getActivityInt(Activity activity, String key, int defValue) {
        return activity.getPreferences(Activity.MODE_PRIVATE).getInt(key, defValue);
    }

    public static void putActivityInt(Activity activity, String key, int value) {
        activity.getPreferences(Activity.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static void putActivityIntAsync(Activity activity, String key, int value) {
        if (isApplySupported()) {
            activity.getPreferences(Activity.MODE_PRIVATE).edit().putInt(key, value).apply();
        }
        else {
            new PrefPutIntTask(activity, key, value).execute();
        }
    }


    public static String getActivityString(Activity activity, String key, String defValue) {
        return activity.getPreferences(Activity.MODE_PRIVATE).getString(key, defValue);
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static void putActivityStringAsync(Activity activity, String key, String value) {
        if (isApplySupported()) {
            activity.getPreferences(Activity.MODE_PRIVATE).edit().putString(key, value).apply();
        }
        else {
            new PrefPutStringTask(activity, key, value).execute();
        }
    }


    /**
     * Returns true on API 9 (Gingerbread) or later, the level where Editor.apply exists. If
     * NoClassDefFoundError is caught, the result stays false.
     */
    public static boolean isApplySupported() {
        boolean supported = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                supported = true;
            }
        }
        catch (NoClassDefFoundError e) {}

        return supported;
    }

}
