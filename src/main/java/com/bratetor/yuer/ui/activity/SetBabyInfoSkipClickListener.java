/*
 * Handles the skip button on the baby info screen. It tracks a skip event, records the skip in
 * preferences, opens the main page and closes the info screen.
 */
package com.bratetor.yuer.ui.activity;

import android.view.View;

import com.bratetor.analytics.Analytics;
import com.bratetor.analytics.AnalyticsEvent;
import com.bratetor.analytics.EventParams;
import com.bratetor.android.device.PrefStore;
import com.bratetor.ui.activity.MainActivity;

class SetBabyInfoSkipClickListener implements View.OnClickListener {

    final SetBabyInfoActivity activity;

    SetBabyInfoSkipClickListener(SetBabyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Analytics.track(new AnalyticsEvent("set_baby_info_type", new EventParams("skip")));
        // The set_baby_info_skip flag is written asynchronously, so the launch and finish below do
        // not wait for the write.
        PrefStore.getInstance(activity).putBooleanAsync("set_baby_info_skip", true);
        MainActivity.launch(v.getContext());
        activity.finish();
    }

}
