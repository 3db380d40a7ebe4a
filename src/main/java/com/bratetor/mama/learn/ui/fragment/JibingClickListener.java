/*
 * Opens the jibing article of the fragment's loaded learnItem, titled with the jibing string, and
 * logs two analytics events.
 */
package com.bratetor.mama.learn.ui.fragment;

import android.view.View;

import com.bratetor.analytics.Analytics;
import com.bratetor.analytics.AnalyticsEvent;
import com.bratetor.mama.learn.LearnNavigator;
import com.bratetor.mama.learn.R;

class JibingClickListener implements View.OnClickListener {

    final YuerLearnFragment fragment;

    JibingClickListener(YuerLearnFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens until a learnItem has loaded with a positive jibing article id. The
        // click event uses babyDay % 10, so day 40 logs learn_yuer_click_0 with the label
        // 40-jibing.
        if (fragment.learnItem != null && fragment.learnItem.getJibingArticleId() > 0) {
            LearnNavigator.openArticle(view.getContext(),
                    fragment.learnItem.getJibingArticleId(),
                    fragment.getString(R.string.learn_baby_jibing_title));
            Analytics.onEvent(new AnalyticsEvent("learn_yuer", fragment.learnItem.getJibingTitle()));
            Analytics.onEvent(new AnalyticsEvent("learn_yuer_click_" + (fragment.babyDay % 10),
                    fragment.babyDay + "-jibing"));
        }
    }
}
