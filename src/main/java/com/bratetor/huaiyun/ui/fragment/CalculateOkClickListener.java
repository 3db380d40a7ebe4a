/*
 * Handles the OK tap on the calculate screen: it reads the period start and cycle length,
 * validates them with toasts, derives the due date, saves all three to the account, tracks the
 * choice, posts the due date on the EventBus and closes the activity, launching MainActivity first
 * when the fragment asks for it.
 */
package com.bratetor.huaiyun.ui.fragment;

import android.view.View;

import com.bratetor.android.device.NumberUtils;
import com.bratetor.android.util.date.DateUtils;
import com.bratetor.analytics.Analytics;
import com.bratetor.analytics.AnalyticsEvent;
import com.bratetor.analytics.EventCategory;
import com.bratetor.analytics.EventParams;
import com.bratetor.helper.ActivityLauncher;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.mama.common.holder.DateHolder;
import com.bratetor.mama.common.util.PregnancyDateUtils;
import com.bratetor.ui.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;

class CalculateOkClickListener implements View.OnClickListener {

    final SetYuchanqiCalculateFragment fragment;

    CalculateOkClickListener(SetYuchanqiCalculateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Blocks repeat taps while the tap is processed; the failing path below turns the button
        // back on.
        fragment.mOkButton.setClickable(false);
        Date begin = null;
        try {
            // A parse failure leaves begin null, which validateInput then reports as a missing
            // date.
            begin = DateUtils.parse(fragment.mBeginEditText.getText().toString(), new String[]{"yyyy-MM-dd"});
        } catch (Exception ignore) {
        }

        // -1 is passed as the fallback here, and validateInput treats -1 as no period entered.
        int period = NumberUtils.parseInt(fragment.mPeriodEditText.getText().toString(), -1);
        if (!fragment.validateInput(begin, period, true)) {
            fragment.mOkButton.setClickable(true);
            return;
        }

        Date dueDate = PregnancyDateUtils.getDueDate(begin, period);

        UserAccount.getInstance(fragment.getActivity()).savePregnancyInfo(dueDate, begin, period);
        Analytics.track(fragment.getActivity(), new AnalyticsEvent("set_yuchanqi_type",
                new EventParams("calculate"), EventCategory.Button));
        // Subscribers receive the new due date before the activity finishes.
        EventBus.getDefault().post(new DateHolder(dueDate));

        if (fragment.finishLaunchMainpage) {
            ActivityLauncher.launch(fragment.getActivity(), MainActivity.class);
        }

        fragment.getActivity().finish();
    }

}
