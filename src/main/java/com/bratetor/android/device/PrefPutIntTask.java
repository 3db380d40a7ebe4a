/*
 * Writes one int to an Activity's private preferences on an AsyncTask thread;
 * PrefStore.putActivityIntAsync uses it when isApplySupported returns false.
 */
package com.bratetor.android.device;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * 偏好设置写入int任务。
 *
 *
 */
final class PrefPutIntTask extends AsyncTask<Void, Void, Void> {

    final Activity activity;

    final String key;

    final int value;


    PrefPutIntTask(Activity activity, String key, int value) {
        this.activity = activity;
        this.key = key;
        this.value = value;
    }


    @Override
    protected Void doInBackground(Void... params) {
        // commit blocks until written, which is why it sits in doInBackground.
        activity.getPreferences(Activity.MODE_PRIVATE).edit().putInt(key, value).commit();
        return null;
    }

}
