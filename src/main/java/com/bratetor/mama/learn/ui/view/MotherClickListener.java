/*
 * Click handler for the mother card: it logs click_week_hint under the mama_bidu params name with
 * the week, then opens LearnNavigator at index 2 with the week content.
 */
package com.bratetor.mama.learn.ui.view;

import android.view.View;

import com.bratetor.analytics.AnalyticsEvent;
import com.bratetor.analytics.Analytics;
import com.bratetor.analytics.EventCategory;
import com.bratetor.analytics.EventParams;
import com.bratetor.mama.learn.LearnNavigator;

class MotherClickListener implements View.OnClickListener {
    final YunWeekHintView hintView;

    MotherClickListener(YunWeekHintView hintView) {
        this.hintView = hintView;
    }

    @Override
    public void onClick(View v) {
        EventParams eventParams = new EventParams("mama_bidu");
        eventParams.put("week", String.valueOf(hintView.weekInfo.week));
        Analytics.track(new AnalyticsEvent("click_week_hint", eventParams, EventCategory.Text));

        // The sibling listeners pass 0, 1 and 3 to 6, so each card hands LearnNavigator a distinct
        // index.
        LearnNavigator.open(v.getContext(), 2, hintView.weekInfo);
    }
}
