/*
 * Caches the three settings from the private "setting" SharedPreferences file in fields, so
 * getters read memory instead of the file. The process-wide singleton registers itself as a change
 * listener, so every write, including those made through the setters, updates the cached fields.
 * Setters commit synchronously, so the listener has refreshed the cache by the time a setter
 * returns.
 */
package com.bratetor.mama.common.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratetor.android.ABApplication;
import com.bratetor.android.device.StringUtils;

public final class AppSettings implements SharedPreferences.OnSharedPreferenceChangeListener {

    private boolean nightMode;

    private boolean saveImageTraffic;

    private String lock;

    private static final String KEY_NIGHT_MODE = "night_mode";

    private static final String KEY_SAVE_IMAGE_TRAFFIC = "save_image_traffic";

    private static final String KEY_LOCK = "lock";

    private static final boolean DEFAULT_NIGHT_MODE = false;

    private static final boolean DEFAULT_SAVE_IMAGE_TRAFFIC = false;

    private final SharedPreferences preferences;

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile AppSettings instance;

    private AppSettings(Context context) {
        // Uses the application context from getInstance, so the singleton holds no activity.
        preferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        loadSettings();
    }

    public static AppSettings getInstance() {
        if (instance == null) {
            synchronized (AppSettings.class) {
                // Re-checked inside the lock so two threads racing past the first check create
                // only one instance.
                if (instance == null) {
                    instance = new AppSettings(ABApplication.getInstance().getApplicationContext());
                }
            }
        }
        return instance;
    }

    private void loadSettings() {
        // Registered before the first reads, so a change made during loading still reaches the
        // fields; SharedPreferences keeps listeners weakly, and the static instance keeps this one
        // alive.
        preferences.registerOnSharedPreferenceChangeListener(this);
        nightMode = preferences.getBoolean(KEY_NIGHT_MODE, DEFAULT_NIGHT_MODE);
        saveImageTraffic = preferences.getBoolean(KEY_SAVE_IMAGE_TRAFFIC, DEFAULT_SAVE_IMAGE_TRAFFIC);
        lock = preferences.getString(KEY_LOCK, null);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (KEY_NIGHT_MODE.equals(key)) {
            nightMode = preferences.getBoolean(key, DEFAULT_NIGHT_MODE);
        } else if (KEY_SAVE_IMAGE_TRAFFIC.equals(key)) {
            saveImageTraffic = preferences.getBoolean(key, DEFAULT_SAVE_IMAGE_TRAFFIC);
        } else if (KEY_LOCK.equals(key)) {
            // Removing the key yields null here, which hasLock treats as no lock.
            lock = preferences.getString(key, null);
        }
    }

    public boolean isNightMode() {
        return nightMode;
    }

    public void setNightMode(boolean value) {
        // commit is synchronous, so the listener has updated nightMode before this returns.
        preferences.edit().putBoolean(KEY_NIGHT_MODE, value).commit();
    }

    public boolean isSaveImageTraffic() {
        return saveImageTraffic;
    }

    public void setSaveImageTraffic(boolean value) {
        preferences.edit().putBoolean(KEY_SAVE_IMAGE_TRAFFIC, value).commit();
    }

    public String getLock() {
        return lock;
    }

    public boolean hasLock() {
        // Both null and empty count as no lock.
        return StringUtils.isNotEmpty(lock);
    }

    public void setLock(String value) {
        preferences.edit().putString(KEY_LOCK, value).commit();
    }
}
