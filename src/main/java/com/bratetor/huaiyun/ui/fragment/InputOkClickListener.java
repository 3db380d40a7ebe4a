/*
 * Handles the OK tap on the input screen: it reads the entered due date and cycle length,
 * validates them, derives the period start with getLmpDate and rejects a start in the future, then
 * saves the three values, tracks the choice, posts the due date on the EventBus and finishes the
 * activity, launching MainActivity first when the fragment asks for it.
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
import com.bratetor.huaiyun.R;
import com.bratetor.mama.common.PregnancyConstants;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.mama.common.holder.DateHolder;
import com.bratetor.mama.common.util.PregnancyDateUtils;
import com.bratetor.mama.common.util.ToastUtils;
import com.bratetor.ui.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;

class InputOkClickListener implements View.OnClickListener {

    final SetYuchanqiInputFragment fragment;

    InputOkClickListener(SetYuchanqiInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Disabled while the tap is processed; each rejecting path below turns it back on.
        fragment.mOkButton.setClickable(false);
        Date dueDate = null;
        try {
            // A parse failure leaves dueDate null, which validateInput reports as missing.
            dueDate = DateUtils.parse(fragment.mYuchanqiEditText.getText().toString(), new String[]{"yyyy-MM-dd"});
        } catch (Exception ignore) {
        }

        // Unlike the calculate screen, text that is not a number falls back to DEFAULT_PERIOD, so
        // it is never reported as missing and is only range-checked.
        int period = NumberUtils.parseInt(fragment.mPeriodEditText.getText().toString(), PregnancyConstants.DEFAULT_PERIOD);

        if (!fragment.validateInput(dueDate, period)) {
            fragment.mOkButton.setClickable(true);
            return;
        }

        // A due date too far ahead puts the derived period start in the future.
        Date begin = PregnancyDateUtils.getLmpDate(dueDate, period);
        if (begin.getTime() > System.currentTimeMillis()) {
            ToastUtils.showToast(fragment.getActivity(), R.string.message_yuchanqi_too_big);
            fragment.mOkButton.setClickable(true);
            return;
        }

        // Saved only after both checks pass, so a rejected tap writes nothing to the account.
        UserAccount.getInstance(fragment.getActivity()).savePregnancyInfo(dueDate, begin, period);
        Analytics.track(fragment.getActivity(), new AnalyticsEvent("set_yuchanqi_type",
                new EventParams("input"), EventCategory.Button));
        EventBus.getDefault().post(new DateHolder(dueDate));

        if (fragment.finishLaunchMainpage) {
            ActivityLauncher.launch(fragment.getActivity(), MainActivity.class);
        }

        fragment.getActivity().finish();
    }

}
