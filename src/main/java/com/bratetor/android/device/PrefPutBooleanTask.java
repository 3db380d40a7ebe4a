/*
 * Writes one boolean to an Activity's private preferences on an AsyncTask thread;
 * PrefStore.putActivityBooleanAsync uses it when isApplySupported returns false.
 */
package com.bratetor.android.device;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * 偏好设置写入Boolean任务。
 *
 *
 */
final class PrefPutBooleanTask extends AsyncTask<Void, Void, Void> {

    final Activity activity;

    final String key;

    final boolean value;


    PrefPutBooleanTask(Activity activity, String key, boolean value) {
        this.activity = activity;
        this.key = key;
        this.value = value;
    }


    @Override
    protected Void doInBackground(Void... params) {
        // commit writes synchronously, so running it here keeps the disk write off the caller's
        // thread.
        activity.getPreferences(Activity.MODE_PRIVATE).edit().putBoolean(key, value).commit();
        return null;
    }

}
