/*
 * Saves a searched keyword to the history database off the main thread, then refreshes the
 * activity's history list if the save reported success. doInBackground hands off to search, and
 * onPostExecute to handleResult. Both read the activity's package-private historyDao and
 * historyFragment.
 */
package com.bratetor.mama.store.ui.activity;

import android.os.AsyncTask;

class SearchTask extends AsyncTask<Void, Void, Boolean> {
    final StoreSearchActivity activity;
    final String keyword;

    SearchTask(StoreSearchActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        return search(voids);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        handleResult(result);
    }

    protected Boolean search(Void... voids) {
        return activity.historyDao.saveKeyword(keyword);
    }

    protected void handleResult(Boolean result) {
        // A null result counts as failure, so unboxing it never throws.
        if (result != null && result) {
            activity.historyFragment.refresh();
        }
    }
}
