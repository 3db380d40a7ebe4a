/*
 * Holds the shared form logic for a baby's name, birthday, sex and an optional yuchanqi setting,
 * and leaves concrete fragments to decide what to do with valid input. Selection state lives in
 * view tags, where a null tag counts as not selected. The yuchanqi value is kept in gestationDays
 * and dueDate. DateSelector events from the default EventBus fill them, closing the toggle clears
 * them, and validateInput reconciles them.
 */
package com.bratetor.yuer.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratetor.android.util.date.DateUtils;
import com.bratetor.android.device.StringUtils;
import com.bratetor.android.device.ViewUtils;
import com.bratetor.helper.LoadingDialogHelper;
import com.bratetor.mama.common.ui.fragment.EasyFragment;
import com.bratetor.mama.common.util.ToastUtils;
import com.bratetor.ui.popupwindow.DatePickerPopupWindow;
import com.bratetor.yuer.util.GrowthCalculator;
import com.bratetor.yuer.holder.DateSelector;
import com.bratetor.yuer.ui.activity.SetBabyTailingActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public abstract class BaseSetBabyFragment extends EasyFragment {

    @BindView(R.id.et_name) EditText mNameEditText;
    @BindView(R.id.et_birth) EditText mBirthdayEditText;
    @BindView(R.id.tv_male) TextView mSexBoy;
    @BindView(R.id.tv_female) TextView mSexGirl;
    @BindView(R.id.tv_set_yuchanqi_tip) View mSetYuchanqiTipView;
    @BindView(R.id.tv_set_yuchanqi) TextView mSetYuchanqiToggleView;
    @BindView(R.id.et_yuchanqi_setting) EditText mTailingEditText;

    protected LoadingDialogHelper loadingDialog;

    /**
     * gestationDays and dueDate are alternatives: the event handler sets one and zeroes or nulls
     * the other, and closing the toggle clears both.
     */
    protected int gestationDays;
    protected Date dueDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialogHelper(getActivity());
        // The fragment is registered from here until onDestroy, so onSetBabyTailingEvent receives
        // events for its whole lifetime; without the unregister, the bus would keep a reference to
        // the destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.tv_male)
    public void OnSexBoyClick(View view){
        // A null tag means no sex has been chosen yet, so the first click always selects; clicking
        // the view that is already selected does nothing.
        Boolean selected = (Boolean) view.getTag();
        if(selected == null || !selected){
            updateSexView(true);
        }
    }

    @OnClick(R.id.tv_female)
    public void OnSexGirlClick(View view){
        Boolean selected = (Boolean) view.getTag();
        if(selected == null || !selected){
            updateSexView(false);
        }
    }

    // The view tag holds whether that sex is currently selected
    protected void updateSexView(boolean sexBoy){
        // Both views are updated on every call, so afterwards exactly one tag is TRUE, which
        // getSelectedSexView relies on.
        if(sexBoy){
            mSexBoy.setTag(Boolean.TRUE);
            mSexBoy.setTextColor(getResources().getColor(R.color.main_txt_color_green));
            mSexBoy.setBackgroundResource(R.drawable.bg_sex_checked);
            mSexGirl.setTag(Boolean.FALSE);
            mSexGirl.setTextColor(getResources().getColor(R.color.main_txt_color_red));
            mSexGirl.setBackgroundResource(R.drawable.bg_sex_unchecked);
        } else {
            mSexBoy.setTag(Boolean.FALSE);
            mSexBoy.setTextColor(getResources().getColor(R.color.main_txt_color_red));
            mSexBoy.setBackgroundResource(R.drawable.bg_sex_unchecked);
            mSexGirl.setTag(Boolean.TRUE);
            mSexGirl.setTextColor(getResources().getColor(R.color.main_txt_color_green));
            mSexGirl.setBackgroundResource(R.drawable.bg_sex_checked);
        }
    }

    @OnClick(R.id.et_birth)
    public void onBirthdayClick(View view){
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today unless the field holds a date that parses as yyyy-MM-dd;
        // unparseable text falls back to today.
        if(StringUtils.isNotEmpty(mBirthdayEditText.getText().toString())){
            Date date = null;
            try {
                date = DateUtils.parse(mBirthdayEditText.getText().toString(), new String[]{"yyyy-MM-dd"});
            } catch (ParseException e) {
            }
            if(date != null){
                calendar.setTime(date);
            }
        }

        DatePickerPopupWindow pw = new DatePickerPopupWindow(getActivity());
        pw.setTitleFromResource(R.string.txt_select_baby_birth);
        pw.setNegativeButton(R.string.string_txt_cancel, null);
        pw.setPositiveButton(R.string.string_txt_ok, new BaseSetBabyDatePickerListener(this));
        // Calendar.MONTH is zero-based and is passed through unchanged, so a field holding
        // 2020-03-15 calls setDate(2020, 2, 15).
        pw.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        pw.show(getRootView());
    }

    @OnClick(R.id.tv_set_yuchanqi)
    public void onYuchanqiClick(View view){
        // A TRUE tag closes the setting, while FALSE or null opens it.
        Boolean opened = (Boolean) view.getTag();
        if(opened != null && opened){
            setYuchanqiEnabled(false);
        } else {
            setYuchanqiEnabled(true);
        }
    }

    /**
     * Opening only swaps the visible views and the tag. Closing also discards the stored
     * gestationDays, dueDate and text, so a reopened setting starts empty.
     */
    protected void setYuchanqiEnabled(Boolean opened){
        if(opened != null && opened){
            mSetYuchanqiToggleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_close_check, 0, 0, 0);
            mSetYuchanqiToggleView.setTag(Boolean.TRUE);
            ViewUtils.setVisibility(mSetYuchanqiTipView, View.GONE);
            ViewUtils.setVisibility(mTailingEditText, View.VISIBLE);
        } else {
            mSetYuchanqiToggleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_open_check, 0, 0, 0);
            mSetYuchanqiToggleView.setTag(Boolean.FALSE);
            ViewUtils.setVisibility(mSetYuchanqiTipView, View.VISIBLE);
            ViewUtils.setVisibility(mTailingEditText, View.GONE);
            gestationDays = 0;
            dueDate = null;
            mTailingEditText.setText(null);
        }
    }

    @OnClick(R.id.et_yuchanqi_setting)
    public void onTailingClick(View view){
        // A birthday that fails to parse is passed on as null, together with the current
        // gestationDays and dueDate.
        Date birthday = null;
        try {
            birthday = DateUtils.parse(mBirthdayEditText.getText().toString(), new String[]{"yyyy-MM-dd"});
        } catch (ParseException e) {
        }
        SetBabyTailingActivity.open(getActivity(),
                birthday, gestationDays, dueDate);
    }

    /**
     * Returns the boy view if its tag is TRUE, else the girl view if its tag is TRUE, else null;
     * validateInput treats null as no sex chosen.
     */
    protected View getSelectedSexView(){
        Boolean boyTag = (Boolean)mSexBoy.getTag();
        if(boyTag != null && boyTag){
            return mSexBoy;
        }
        Boolean girlTag = (Boolean)mSexGirl.getTag();
        if(girlTag != null && girlTag){
            return mSexGirl;
        }
        return null;
    }

    /**
     * Stops at the first failing check and shows one toast for it. The trimmed name must be 2 to
     * 10 characters long, so "A" and an 11-character name are both rejected. When the toggle is
     * open and a dueDate is set, this method also overwrites gestationDays, so read gestationDays
     * only after it returns true.
     */
    protected boolean validateInput(){
        String name = StringUtils.trim(mNameEditText.getText().toString());
        if(StringUtils.isEmpty(name)){
            ToastUtils.showToast(getActivity(), R.string.txt_msg_baby_name_empty);
            return false;
        }
        if(name.length() > 10 || name.length() < 2){
            ToastUtils.showToast(getActivity(), R.string.txt_msg_baby_name_illegal);
            return false;
        }
        String birthString = mBirthdayEditText.getText().toString();
        if(StringUtils.isEmpty(birthString)){
            ToastUtils.showToast(getActivity(), R.string.txt_msg_baby_birth_empty);
            return false;
        }
        Date birth = null;
        try {
            birth = DateUtils.parse(birthString, new String[]{"yyyy-MM-dd"});
        } catch (ParseException e) {
        }
        // Only a parsed birthday later than now is rejected here; text that does not parse leaves
        // birth null and passes this check.
        if(birth != null && birth.getTime() > System.currentTimeMillis()){
            ToastUtils.showToast(getActivity(), R.string.txt_msg_baby_birth_illegal);
            return false;
        }
        if(getSelectedSexView() == null){
            ToastUtils.showToast(getActivity(), R.string.txt_msg_baby_sex_empty);
            return false;
        }
        Boolean tailingOpened = (Boolean) mSetYuchanqiToggleView.getTag();
        // With the toggle closed, any stored yuchanqi values are ignored and the input counts as
        // valid.
        if(tailingOpened == null || !tailingOpened){
            return true;
        }
        // With the toggle open but no dueDate, the gestationDays from the last event is kept
        // unchanged.
        if(dueDate != null){
            int days = GrowthCalculator.daysUntilDue(dueDate, birth);
            if(GrowthCalculator.isValidGestationDays(days)){
                gestationDays = days;
            } else {
                ToastUtils.showToast(getActivity(), R.string.txt_msg_baby_tailing_illegal);
                return false;
            }
        }
        return true;
    }

    @Subscribe
    public void onSetBabyTailingEvent(DateSelector holder){
        // A non-null date means a due date was chosen; otherwise the selector's getMonth value is
        // stored as gestationDays and shown as weeks and days.
        if(holder.getDate() != null){
            dueDate = holder.getDate();
            gestationDays = 0;
            mTailingEditText.setText("预产期 " + DateUtils.format(holder.getDate(), "yyyy-MM-dd"));
        } else {
            dueDate = null;
            gestationDays = holder.getMonth();
            mTailingEditText.setText("胎龄 " + GrowthCalculator.formatWeeksAndDays(gestationDays));
        }
    }
}
