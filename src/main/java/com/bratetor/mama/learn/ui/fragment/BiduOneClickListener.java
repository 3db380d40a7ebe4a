/*
 * Opens the first bidu article of the fragment's loaded learnItem, titled with the shared bidu
 * string, and logs two analytics events.
 */
package com.bratetor.mama.learn.ui.fragment;

import android.view.View;

import com.bratetor.analytics.Analytics;
import com.bratetor.analytics.AnalyticsEvent;
import com.bratetor.mama.learn.LearnNavigator;
import com.bratetor.mama.learn.R;

class BiduOneClickListener implements View.OnClickListener {

    final YuerLearnFragment fragment;

    BiduOneClickListener(YuerLearnFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens until a learnItem has loaded with a positive first article id. The click
        // event is bucketed by the last digit of babyDay: day 123 logs learn_yuer_click_3 with the
        // label 123-guanzhu1.
        if (fragment.learnItem != null && fragment.learnItem.getBiduArticleId1() > 0) {
            LearnNavigator.openArticle(view.getContext(),
                    fragment.learnItem.getBiduArticleId1(),
                    fragment.getString(R.string.learn_baby_bidu_title));
            Analytics.onEvent(new AnalyticsEvent("learn_yuer", fragment.learnItem.getBiduTitle1()));
            Analytics.onEvent(new AnalyticsEvent("learn_yuer_click_" + (fragment.babyDay % 10),
                    fragment.babyDay + "-guanzhu1"));
        }
    }
}
