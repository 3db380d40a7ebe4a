/*
 * Lets the user enter a due date directly, together with the cycle length. loadData prefills both
 * fields from the saved account, and the due date field opens a date picker. The OK button runs
 * InputOkClickListener, which calls validateInput and then derives and checks the period start
 * before saving. Unlike the calculate screen, this screen shows no live preview.
 */
package com.bratetor.huaiyun.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.bratetor.huaiyun.R;
import com.bratetor.mama.common.PregnancyConstants;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.mama.common.util.ToastUtils;
import com.bratetor.android.util.date.DateUtils;

import java.util.Date;

public class SetYuchanqiInputFragment extends BaseSetYuchanqiFragment {

    @BindView(R.id.btn_ok)
    Button mOkButton;

    @BindView(R.id.et_yuchanqi)
    EditText mYuchanqiEditText;

    /**
     * Set from the arguments in onCreate, which must be present; InputOkClickListener reads it to
     * decide whether MainActivity is launched.
     */
    boolean finishLaunchMainpage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishLaunchMainpage = getArguments().getBoolean(
                "extra_finish_launch_mainpage", false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.set_yuchanqi_input_fragment;
    }

    @Override
    public void initViews(LayoutInflater inflater, View parent) {
        super.initViews(inflater, parent);

        mYuchanqiEditText.setOnClickListener(new DatePickerClickListener(getActivity(), getRootView(), mYuchanqiEditText));
        mOkButton.setOnClickListener(new InputOkClickListener(this));
    }

    // Checks the entered due date and cycle length, toasting the first problem found.
    boolean validateInput(Date dueDate, int period) {
        if (dueDate == null) {
            ToastUtils.showToast(getActivity(), R.string.message_please_input_yuchanqi);
            return false;
        }

        // A due date earlier than the current instant is rejected; the upper limit is checked by
        // InputOkClickListener after it derives the period start.
        if (dueDate.getTime() < System.currentTimeMillis()) {
            ToastUtils.showToast(getActivity(), R.string.message_yuchanqi_too_small);
            return false;
        }

        // No -1 check is needed, because the caller substitutes DEFAULT_PERIOD for unreadable
        // text.
        if (period < PregnancyConstants.MIN_PERIOD || period > PregnancyConstants.MAX_PERIOD) {
            ToastUtils.showToast(getActivity(), R.string.message_period_out_of_range);
            return false;
        }

        return true;
    }

    @Override
    public void loadData(boolean forceRefresh) {

        UserAccount account = UserAccount.getInstance(getActivity());
        // Without saved pregnancy info the due date field is left untouched and the period keeps
        // its default.
        if (account.isPregnancyInfoMissing()) {
            return;
        }

        String pregnancyDate = DateUtils.format(account.getDueDate(), "yyyy-MM-dd");
        mYuchanqiEditText.setText(pregnancyDate);

        String menstrualPeriod = String.valueOf(account.getMenstrualPeriod());
        mPeriodEditText.setText(menstrualPeriod);
    }
}
