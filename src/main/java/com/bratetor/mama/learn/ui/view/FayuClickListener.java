/*
 * Click handler for the fayu card: it logs a click_week_hint event tagged fayu with the week
 * number, then opens LearnNavigator at index 0 with the view's week content.
 */
package com.bratetor.mama.learn.ui.view;

import android.view.View;

import com.bratetor.analytics.AnalyticsEvent;
import com.bratetor.analytics.Analytics;
import com.bratetor.analytics.EventCategory;
import com.bratetor.analytics.EventParams;
import com.bratetor.mama.learn.LearnNavigator;

class FayuClickListener implements View.OnClickListener {
    final YunWeekHintView hintView;

    FayuClickListener(YunWeekHintView hintView) {
        this.hintView = hintView;
    }

    @Override
    public void onClick(View v) {
        // The params name is what tells this click apart from the guanzhu and mother clicks, which
        // log the same click_week_hint event name.
        EventParams eventParams = new EventParams("fayu");
        eventParams.put("week", String.valueOf(hintView.weekInfo.week));
        Analytics.track(new AnalyticsEvent("click_week_hint", eventParams, EventCategory.Text));
        LearnNavigator.open(v.getContext(), 0, hintView.weekInfo);
    }
}
