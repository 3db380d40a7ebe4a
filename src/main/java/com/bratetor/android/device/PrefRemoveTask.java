/*
 * Removes one key from an Activity's private preferences on an AsyncTask thread;
 * PrefStore.removeActivityAsync falls back to it below API 9.
 */
package com.bratetor.android.device;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * 偏好设置删除任务。
 *
 *
 */
final class PrefRemoveTask extends AsyncTask<Void, Void, Void> {

    final Activity activity;

    final String key;


    PrefRemoveTask(Activity activity, String key) {
        this.activity = activity;
        this.key = key;
    }


    @Override
    protected Void doInBackground(Void... params) {
        activity.getPreferences(Activity.MODE_PRIVATE).edit().remove(key).commit();
        return null;
    }

}
