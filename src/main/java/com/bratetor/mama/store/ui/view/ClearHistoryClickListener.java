/*
 * Click handler for the clear-history button. Each tap runs a ClearHistoryRunnable in a
 * BackgroundTask, and that runnable reads the view's context through this listener.
 */
package com.bratetor.mama.store.ui.view;

import android.view.View;

import com.bratetor.android.task.BackgroundTask;

class ClearHistoryClickListener implements View.OnClickListener {

    final StoreSearchClearHistoryView clearHistoryView;

    ClearHistoryClickListener(StoreSearchClearHistoryView view) {
        this.clearHistoryView = view;
    }

    @Override
    public void onClick(View v) {
        new BackgroundTask(new ClearHistoryRunnable(this), 2).execute();
    }
}
