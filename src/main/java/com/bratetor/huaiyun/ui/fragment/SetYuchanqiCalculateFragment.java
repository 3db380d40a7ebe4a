/*
 * Calculates a due date from the first day of the last period and the cycle length. loadData
 * prefills both fields from the saved account, and each edit recomputes a preview in the result
 * text through the TextWatcher callbacks. The OK button passes the same inputs to
 * CalculateOkClickListener, which reuses validateInput with toasts turned on and saves the result.
 * Tapping the start field opens a date picker that writes yyyy-MM-dd text back.
 */
package com.bratetor.huaiyun.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bratetor.huaiyun.R;
import com.bratetor.mama.common.PregnancyConstants;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.mama.common.util.PregnancyDateUtils;
import com.bratetor.mama.common.util.ToastUtils;
import com.bratetor.android.device.NumberUtils;
import com.bratetor.android.device.StringResources;
import com.bratetor.android.util.date.DateUtils;

import java.util.Date;

public class SetYuchanqiCalculateFragment extends BaseSetYuchanqiFragment
        implements TextWatcher {

    @BindView(R.id.et_begin)
    EditText mBeginEditText;

    @BindView(R.id.btn_ok)
    Button mOkButton;

    @BindView(R.id.tv_result)
    TextView mResultTextView;

    /**
     * Read from the fragment arguments in onCreate; the OK listener checks it to decide whether
     * MainActivity is launched before the activity finishes.
     */
    boolean finishLaunchMainpage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must return a bundle here, so arguments have to be set on the fragment
        // before it is created.
        finishLaunchMainpage = getArguments().getBoolean(
                "extra_finish_launch_mainpage", false);
    }

    @Override
    public void initViews(LayoutInflater inflater, View parent) {
        super.initViews(inflater, parent);

        // Added after super.initViews has written the default period, so that first write produces
        // no preview.
        mPeriodEditText.addTextChangedListener(this);

        mBeginEditText.setOnClickListener(new DatePickerClickListener(getActivity(), getRootView(), mBeginEditText));
        mBeginEditText.addTextChangedListener(this);

        mOkButton.setOnClickListener(new CalculateOkClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.set_yuchanqi_calculate_fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Both fields are read fresh, so the result is the same whichever field fired.
        Date begin = null;
        try {
            begin = DateUtils.parse(mBeginEditText.getText().toString(), new String[]{"yyyy-MM-dd"});
        } catch (Exception ignore) {
        }

        int period = NumberUtils.parseInt(mPeriodEditText.getText().toString(), -1);
        // Validated without toasts because this runs on every keystroke; an invalid or unfinished
        // entry only hides the result.
        if (!validateInput(begin, period, false)) {
            mResultTextView.setVisibility(View.GONE);
            return;
        }

        Date dueDate = PregnancyDateUtils.getDueDate(begin, period);
        String formatted = DateUtils.format(dueDate, "yy年MM月dd日");
        mResultTextView.setText(StringResources.getFormattedString(getActivity(), R.string.result_yuchanqi, new Object[]{formatted}));
        mResultTextView.setVisibility(View.VISIBLE);
    }

    // Checks the first day of the last period and the cycle length; toasts the first problem only when showToast is set.
    boolean validateInput(Date date, int period, boolean showToast) {
        if (date == null) {
            if (showToast) {
                ToastUtils.showToast(getActivity(), R.string.message_please_input_pregnancy_date);
            }
            return false;
        }

        // Compared with the current instant, so a start date later than now fails.
        if (date.getTime() > System.currentTimeMillis()) {
            if (showToast) {
                ToastUtils.showToast(getActivity(), R.string.message_begin_date_too_big);
            }
            return false;
        }

        // -1 is the fallback both callers pass for unreadable period text, so it is reported as
        // missing before the range check.
        if (period == -1) {
            if (showToast) {
                ToastUtils.showToast(getActivity(), R.string.message_please_input_menstrual_period);
            }
            return false;
        }

        if (period < PregnancyConstants.MIN_PERIOD || period > PregnancyConstants.MAX_PERIOD) {
            if (showToast) {
                ToastUtils.showToast(getActivity(), R.string.message_period_out_of_range);
            }
            return false;
        }

        return true;
    }

    @Override
    public void loadData(boolean forceRefresh) {

        UserAccount account = UserAccount.getInstance(getActivity());
        // With no saved pregnancy info the start field is left as it is and the period keeps its
        // default.
        if (account.isPregnancyInfoMissing()) {
            return;
        }

        // Written in the same yyyy-MM-dd form that the parsers expect, so the preview can be
        // computed again from it.
        String pregnancyDate = DateUtils.format(account.getPregnancyBeginDate(), "yyyy-MM-dd");
        mBeginEditText.setText(pregnancyDate);

        String menstrualPeriod = String.valueOf(account.getMenstrualPeriod());
        mPeriodEditText.setText(menstrualPeriod);
    }

}
