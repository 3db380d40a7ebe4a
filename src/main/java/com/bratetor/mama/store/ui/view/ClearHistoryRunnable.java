/*
 * Deletes stored search history, then posts RemoveHistoryEvent on the default EventBus. It runs
 * inside the BackgroundTask that ClearHistoryClickListener starts.
 */
package com.bratetor.mama.store.ui.view;

import com.bratetor.mama.store.db.SearchHistoryDatabase;
import com.bratetor.mama.store.event.RemoveHistoryEvent;

import org.greenrobot.eventbus.EventBus;

class ClearHistoryRunnable implements Runnable {

    final ClearHistoryClickListener clearHistoryListener;

    ClearHistoryRunnable(ClearHistoryClickListener listener) {
        this.clearHistoryListener = listener;
    }

    @Override
    public void run() {
        SearchHistoryDatabase database = new SearchHistoryDatabase(clearHistoryListener.clearHistoryView.getContext());
        database.deleteSearchHistory(-1L);
        // Posted only after the delete returns, so subscribers that reload history see the updated
        // database.
        EventBus.getDefault().post(new RemoveHistoryEvent());
    }
}
