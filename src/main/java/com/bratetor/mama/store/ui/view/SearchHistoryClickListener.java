/*
 * Re-runs a past search. Tapping a history row posts a KeywordEvent with the keyword of the
 * SearchHistory last bound to that row's holder.
 */
package com.bratetor.mama.store.ui.view;

import android.view.View;

import com.bratetor.mama.store.event.KeywordEvent;

import org.greenrobot.eventbus.EventBus;

class SearchHistoryClickListener implements View.OnClickListener {

    final SearchHistoryViewHolder holder;

    SearchHistoryClickListener(SearchHistoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        KeywordEvent event = new KeywordEvent(holder.item.keyword);
        EventBus.getDefault().post(event);

    }
}
