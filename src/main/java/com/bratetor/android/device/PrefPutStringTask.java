/*
 * Writes one String to an Activity's private preferences on an AsyncTask thread;
 * PrefStore.putActivityStringAsync uses it when isApplySupported returns false.
 */
package com.bratetor.android.device;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * 偏好设置写入String任务。
 *
 *
 */
final class PrefPutStringTask extends AsyncTask<Void, Void, Void> {

    final Activity activity;

    final String key;

    final String value;


    PrefPutStringTask(Activity activity, String key, String value) {
        this.activity = activity;
        this.key = key;
        this.value = value;
    }


    @Override
    protected Void doInBackground(Void... params) {
        // commit blocks until written, which is why it sits in doInBackground.
        activity.getPreferences(Activity.MODE_PRIVATE).edit().putString(key, value).commit();
        return null;
    }

}
