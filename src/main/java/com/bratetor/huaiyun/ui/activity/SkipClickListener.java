/*
 * Click handler for the skip button that SetYuchanqiActivity adds in launch mode. It logs an
 * analytics event, stores a skip flag through PrefStore.putBooleanAsync, opens MainActivity from
 * the clicked view's context and finishes the activity it holds.
 */
package com.bratetor.huaiyun.ui.activity;

import android.view.View;

import com.bratetor.analytics.Analytics;
import com.bratetor.analytics.AnalyticsEvent;
import com.bratetor.analytics.EventCategory;
import com.bratetor.analytics.EventParams;
import com.bratetor.android.device.PrefStore;
import com.bratetor.ui.activity.MainActivity;

class SkipClickListener implements View.OnClickListener {
    final SetYuchanqiActivity activity;

    SkipClickListener(SetYuchanqiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Analytics.onEvent(new AnalyticsEvent("set_yuchanqi_type", new EventParams("skip"), EventCategory.Dialog));
        PrefStore.getInstance(activity).putBooleanAsync("set_yuchanqi_skip", true);
        MainActivity.launch(v.getContext());
        activity.finish();
    }
}
