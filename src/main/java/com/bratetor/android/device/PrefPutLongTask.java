/*
 * Writes one long to an Activity's private preferences on an AsyncTask thread;
 * PrefStore.putActivityLongAsync uses it when isApplySupported returns false.
 */
package com.bratetor.android.device;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * 偏好设置写入Long任务。
 *
 *
 */
final class PrefPutLongTask extends AsyncTask<Void, Void, Void> {

    final Activity activity;

    final String key;

    final long value;


    PrefPutLongTask(Activity activity, String key, long value) {
        this.activity = activity;
        this.key = key;
        this.value = value;
    }


    @Override
    protected Void doInBackground(Void... params) {
        // commit blocks until written, which is why it sits in doInBackground.
        activity.getPreferences(Activity.MODE_PRIVATE).edit().putLong(key, value).commit();
        return null;
    }

}
