/*
 * Keeps the fetal-movement tool's four settings in the "tool_setting" preferences and serves them
 * from in-memory fields. One lazily built singleton loads all four values and then registers
 * itself as a change listener. Setters only write to preferences; the cached fields update when
 * the change callback fires, so preferences stay the single source of truth. On a fresh install
 * the getters return 60, 300, true and true.
 */
package com.bratetor.tool;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratetor.MamaApplication;
import com.bratetor.mama.common.settings.AppSettings;

public final class TaidongSettings implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Option values for the duration and distance settings. Setters do not check against them, so
     * any int written is stored and returned.
     */
    public static final int DURATION_OPTION_30 = 30;
    public static final int DURATION_OPTION_60 = 60;

    public static final int DISTANCE_OPTION_30 = 30;
    public static final int DISTANCE_OPTION_60 = 60;
    public static final int DISTANCE_OPTION_120 = 120;
    public static final int DISTANCE_OPTION_180 = 180;
    public static final int DISTANCE_OPTION_300 = 300;

    private static final String DURATION_KEY = "taidong_duration";
    private static final int DEFAULT_DURATION = DURATION_OPTION_60;

    private static final String DISTANCE_KEY = "taidong_distance";
    private static final int DEFAULT_DISTANCE = DISTANCE_OPTION_300;

    private static final String SOUND_KEY = "taidong_sound";
    private static final boolean DEFAULT_SOUND = true;

    private static final String FLOATWINDOW_KEY = "taidong_floatwindow";
    private static final boolean DEFAULT_FLOATWINDOW = true;

    /**
     * Volatile so that a thread that sees a non-null instance also sees its fields, which the
     * constructor has fully loaded.
     */
    private static volatile TaidongSettings instance;

    private final SharedPreferences preferences;

    private int duration;
    private int distance;

    private boolean sound;
    private boolean floatWindow;

    private TaidongSettings(Context context) {
        this.preferences = context.getSharedPreferences("tool_setting", Context.MODE_PRIVATE);
        loadSettings();
    }

    public static TaidongSettings getInstance() {
        if (instance == null) {
            // Double-checked creation: only the first caller builds the instance, from the
            // application context. The lock is the AppSettings class object, shared with any code
            // that synchronizes on that class.
            synchronized (AppSettings.class) {
                if (instance == null) {
                    instance = new TaidongSettings(MamaApplication.getInstance());
                }
            }
        }
        return instance;
    }

    private void loadSettings() {
        // Registered before the reads below, so a change made after this call still reaches the
        // cache.
        preferences.registerOnSharedPreferenceChangeListener(this);

        duration = preferences.getInt(DURATION_KEY, DEFAULT_DURATION);
        distance = preferences.getInt(DISTANCE_KEY, DEFAULT_DISTANCE);
        sound = preferences.getBoolean(SOUND_KEY, DEFAULT_SOUND);
        floatWindow = preferences.getBoolean(FLOATWINDOW_KEY, DEFAULT_FLOATWINDOW);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (DURATION_KEY.equals(key)) {
            duration = preferences.getInt(DURATION_KEY, DEFAULT_DURATION);
        } else if (DISTANCE_KEY.equals(key)) {
            distance = preferences.getInt(DISTANCE_KEY, DEFAULT_DISTANCE);
        } else if (SOUND_KEY.equals(key)) {
            sound = preferences.getBoolean(SOUND_KEY, DEFAULT_SOUND);
        } else if (FLOATWINDOW_KEY.equals(key)) {
            floatWindow = preferences.getBoolean(FLOATWINDOW_KEY, DEFAULT_FLOATWINDOW);
        }
    }


    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        // A synchronous commit. The duration field itself changes through
        // onSharedPreferenceChanged, not here.
        preferences.edit().putInt(DURATION_KEY, duration).commit();
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        preferences.edit().putInt(DISTANCE_KEY, distance).commit();
    }

    public boolean isSound() {
        return sound;
    }

    public void setSound(boolean sound) {
        preferences.edit().putBoolean(SOUND_KEY, sound).commit();
    }

    public boolean isFloatWindow() {
        return floatWindow;
    }

    public void setFloatWindow(boolean floatWindow) {
        preferences.edit().putBoolean(FLOATWINDOW_KEY, floatWindow).commit();
    }
}
