/*
 * Handles taps on hot search tags. The tag's text is posted as a KeywordEvent on the default
 * EventBus and tracked as store_search_hot_click.
 */
package com.bratetor.mama.store.ui.view;

import android.view.View;
import android.widget.TextView;

import com.bratetor.analytics.Analytics;
import com.bratetor.analytics.AnalyticsEvent;
import com.bratetor.analytics.EventParams;
import com.bratetor.mama.store.event.KeywordEvent;

import org.greenrobot.eventbus.EventBus;

class HotTagClickListener implements View.OnClickListener {

    final StoreSearchHotView hotView;

    HotTagClickListener(StoreSearchHotView hotView) {
        this.hotView = hotView;
    }

    @Override
    public void onClick(View v) {
        // The cast holds because StoreSearchHotView attaches this listener only to the TextViews
        // it creates for tags.
        String keyword = ((TextView) v).getText().toString();

        KeywordEvent event = new KeywordEvent(keyword);
        EventBus.getDefault().post(event);

        Analytics.track(new AnalyticsEvent("store_search_hot_click", new EventParams(keyword)));
    }
}
