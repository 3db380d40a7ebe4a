package com.bratetor.mama.learn.ui.fragment;

import android.view.View;

import com.bratetor.analytics.Analytics;
import com.bratetor.analytics.AnalyticsEvent;
import com.misalia.android.linkrouter.LinkRouter;

class GrowthClickListener implements View.OnClickListener {

    final YuerLearnFragment fragment;

    GrowthClickListener(YuerLearnFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View view) {
        LinkRouter.openUri(view.getContext(), "abmm://babygrowth");
        // Needs no loaded item. Day 23 logs learn_yuer_click_3 with the label 23-growth.
        Analytics.onEvent(new AnalyticsEvent("learn_yuer_click_" + (fragment.babyDay % 10),
                fragment.babyDay + "-growth"));
    }
}
