/*
 * Opens the detail screen for a row's reminder when tapped and records an analytics event named
 * after that reminder.
 */
package com.bratetor.tool.yunqiremind.view;

import android.view.View;

import com.bratetor.analytics.AnalyticsEvent;
import com.bratetor.analytics.Analytics;
import com.bratetor.analytics.EventParams;
import com.bratetor.tool.yunqiremind.YunqiRemindDetailActivity;

class YunqiRemindItemClickListener implements View.OnClickListener {

    final YunqiRemindItemView owner;

    YunqiRemindItemClickListener(YunqiRemindItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Reads owner.item, which only bindData sets, so a tap before the first bind has no entry
        // to open.
        YunqiRemindDetailActivity.start(v.getContext(), owner.item.remind);
        // The event parameter joins title and extTitle with full-width parentheses, e.g. title "A"
        // and extTitle "B" give "A（B）".
        Analytics.track(new AnalyticsEvent("yunqi_remind",
                new EventParams(owner.item.remind.title + "（" + owner.item.remind.extTitle + "）")));
    }
}
