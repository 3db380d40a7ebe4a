/*
 * Background fallback for PrefStore's async puts below API 9: it carries a key and a boxed value
 * and commits them to the store's preferences.
 */
package com.bratetor.android.device;

import android.content.SharedPreferences;
import android.os.AsyncTask;

/**
 * 偏好设置写入任务。
 *
 *
 */
class PrefWriteTask extends AsyncTask<Void, Void, Void> {

    final PrefStore store;

    final String key;

    final Object value;


    PrefWriteTask(PrefStore store, String key, Object value) {
        this.store = store;
        this.key = key;
        this.value = value;
    }


    @Override
    protected Void doInBackground(Void... params) {
        SharedPreferences.Editor editor = store.prefs.edit();
        // writeValue picks the editor method by runtime type; a null value removes the key.
        store.writeValue(editor, key, value);
        editor.commit();
        return null;
    }

}
