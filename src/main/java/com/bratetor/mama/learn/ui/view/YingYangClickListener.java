/*
 * Click handler for the yingyang card: it logs a yingyang event with the week number and opens
 * LearnNavigator at index 5 with the current week content.
 */
package com.bratetor.mama.learn.ui.view;

import android.view.View;

import com.bratetor.analytics.AnalyticsEvent;
import com.bratetor.analytics.Analytics;
import com.bratetor.analytics.EventCategory;
import com.bratetor.analytics.EventParams;
import com.bratetor.mama.learn.LearnNavigator;

class YingYangClickListener implements View.OnClickListener {
    final YunWeekHintView hintView;

    YingYangClickListener(YunWeekHintView hintView) {
        this.hintView = hintView;
    }

    @Override
    public void onClick(View v) {
        EventParams eventParams = new EventParams("mama_bidu");
        eventParams.put("week", String.valueOf(hintView.weekInfo.week));
        // The listener holds its YunWeekHintView rather than a copy of the content, so a later
        // setData on the same view changes what the next click opens.
        Analytics.track(new AnalyticsEvent("yingyang", eventParams, EventCategory.Text));

        LearnNavigator.open(v.getContext(), 5, hintView.weekInfo);
    }
}
