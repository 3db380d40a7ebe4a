/*
 * Shares the date, height and weight form used to record a baby's growth measurement, and leaves
 * submission to subclasses. The date is chosen through a picker. validateInput checks all three
 * fields against the baby's birthday and the GrowthCalculator ranges. A subclass must set baby,
 * with a non-null birthday, before validateInput runs.
 */
package com.bratetor.yuer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratetor.android.util.date.DateUtils;
import com.bratetor.android.device.NumberUtils;
import com.bratetor.android.device.StringUtils;
import com.bratetor.helper.LoadingDialogHelper;
import com.bratetor.mama.common.ui.fragment.EasyFragment;
import com.bratetor.mama.common.util.ToastUtils;
import com.bratetor.ui.activity.HelpActivity;
import com.bratetor.ui.popupwindow.DatePickerPopupWindow;
import com.bratetor.yuer.util.GrowthCalculator;
import com.bratetor.yuer.model.Baby;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public abstract class BaseSetGrowthFragment extends EasyFragment {

    @BindView(R.id.et_date) EditText mDateEditText;
    @BindView(R.id.et_height) EditText mHeightEditText;
    @BindView(R.id.et_weight) EditText mWeightEditText;

    protected LoadingDialogHelper loadingDialog;

    /**
     * validateInput reads this field for its birthday; nothing in this class sets it.
     */
    protected Baby baby;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialogHelper(getActivity());
    }

    @Override
    public void initViews(LayoutInflater inflater, View contentView) {
        super.initViews(inflater, contentView);
    }

    @OnClick(R.id.et_date)
    public void onDateClick(View view){
        Calendar calendar = Calendar.getInstance();
        // The picker starts on today unless the field parses as yyyy-MM-dd, and the zero-based
        // Calendar month goes straight to setDate.
        if(StringUtils.isNotEmpty(mDateEditText.getText().toString())){
            Date date = null;
            try {
                date = DateUtils.parse(mDateEditText.getText().toString(), new String[]{"yyyy-MM-dd"});
            } catch (ParseException e) {
            }
            if(date != null){
                calendar.setTime(date);
            }
        }

        DatePickerPopupWindow pw = new DatePickerPopupWindow(getActivity());
        pw.setTitleFromResource(R.string.txt_select_growth_date);
        pw.setNegativeButton(R.string.string_txt_cancel, null);
        pw.setPositiveButton(R.string.string_txt_ok, new BaseSetGrowthDatePickerListener(this));
        pw.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        pw.show(getRootView());
    }

    /**
     * Returns false at the first failing check, with one toast. The order is: empty or unparseable
     * date, a date after now, a date before the birthday, a date past the 83-month limit, empty
     * height, empty weight, then each value out of range.
     */
    protected boolean validateInput(){
        String dateString = mDateEditText.getText().toString();
        if(StringUtils.isEmpty(dateString)){
            ToastUtils.showToast(getActivity(), R.string.txt_msg_growth_date_empty);
            return false;
        }
        Date date = null;
        try {
            date = DateUtils.parse(dateString, new String[]{"yyyy-MM-dd"});
        } catch (ParseException e) {
        }
        if(date == null){
            ToastUtils.showToast(getActivity(), R.string.txt_msg_growth_date_illegal);
            return false;
        }
        if(date != null){
            if(date.getTime() > System.currentTimeMillis()){
                ToastUtils.showToast(getActivity(), R.string.txt_msg_growth_date_illegal);
                return false;
            }
            // A measurement dated on the birthday itself passes, because only strictly earlier
            // times are rejected.
            if(date.getTime() < baby.birthday.getTime()){
                ToastUtils.showToast(getActivity(), R.string.txt_msg_growth_date_less_than_birthday);
                return false;
            }
            // Records are accepted only up to 83 months after birth
            Date maxDate = DateUtils.addMonths(baby.birthday, 83);
            // The cutoff is inclusive, so a date exactly at maxDate is accepted.
            if(date.getTime() > (maxDate.getTime())){
                ToastUtils.showToast(getActivity(), R.string.txt_msg_growth_date_limit_to_83_months);
                return false;
            }
        }

        String value = mHeightEditText.getText().toString();
        if(StringUtils.isEmpty(value)){
            ToastUtils.showToast(getActivity(), R.string.txt_msg_growth_height_empty);
            return false;
        }
        String weight = mWeightEditText.getText().toString();
        if(StringUtils.isEmpty(weight)){
            ToastUtils.showToast(getActivity(), R.string.txt_msg_growth_weight_empty);
            return false;
        }

        // Both range checks use the same age: monthsBetween from the birthday to the measurement
        // date, truncated to int.
        int days = (int) GrowthCalculator.monthsBetween(baby.birthday, date);

        // 0 is passed as the fallback value, and the range check then decides whether it is
        // accepted.
        float height = NumberUtils.parseFloat(value, 0);
        if(!GrowthCalculator.isHeightInRange(days, height)){
            ToastUtils.showToast(getActivity(), R.string.txt_msg_growth_height_illegal);
            return false;
        }

        float weightInKg = NumberUtils.parseFloat(weight, 0);
        if(!GrowthCalculator.isWeightInRange(days, weightInKg)){
            ToastUtils.showToast(getActivity(), R.string.txt_msg_growth_weight_illegal);
            return false;
        }

        return true;
    }

    @OnClick(R.id.iv_help)
    public void onHelpClick(View view){
        // Opens the help screen with the weight-and-height title and a JSON asset path.
        HelpActivity.launch(view.getContext(), getString(R.string.txt_growth_set_weight_height),
                "help/growth_set_weight_height.json");
    }
}
