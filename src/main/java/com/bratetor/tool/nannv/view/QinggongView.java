/*
 * Provides a form that takes a birthday and a huaiyun date as yyyy-MM-dd, each with a radio choice
 * of solar or the helper's lunar reckoning, and shows a predicted baby sex in a dialog. The date
 * fields open pickers through DateFieldClickListener. The OK button, wired by
 * QinggongView$$ViewBinder, runs onOkClick, which validates both fields and turns them into years
 * and a zero-based month. It then asks QinggongHelper for the age and sex, stopping with a toast
 * at the first failure. setQinggongHelper must be called before valid input reaches the age step,
 * since helper is dereferenced there.
 */
package com.bratetor.tool.nannv.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratetor.android.util.date.DateUtils;
import com.bratetor.android.device.StringUtils;
import com.bratetor.mama.common.util.ToastUtils;
import com.bratetor.tool.nannv.helper.QinggongHelper;
import com.bratetor.ui.dialog.PromptDialog;

import java.text.ParseException;
import java.util.Calendar;

public class QinggongView extends FrameLayout {

    private Activity activity;

    private QinggongHelper helper;

    @BindView(R.id.birthday_radiogroup)
    RadioGroup mBirthdayRadioGroup;

    @BindView(R.id.huaiyun_date_radiogroup)
    RadioGroup mHuaiyunDateRadioGroup;

    @BindView(R.id.birthday_edittext)
    EditText mBirthdayEditText;

    @BindView(R.id.huaiyun_date_edittext)
    EditText mHuaiyunDateEditText;

    public QinggongView(Activity context) {
        super(context);
        activity = context;
        LayoutInflater.from(getContext()).inflate(R.layout.view_tool_qinggong, this);
        // Must run after inflation so the ids exist, and before the listeners below, which read
        // the bound EditTexts.
        ButterKnife.bind(this);
        // getRootView is the popup anchor; at construction this view has no parent yet, so it
        // returns this view itself.
        mBirthdayEditText.setOnClickListener(new DateFieldClickListener(activity, getRootView(), mBirthdayEditText));
        mHuaiyunDateEditText.setOnClickListener(new DateFieldClickListener(activity, getRootView(), mHuaiyunDateEditText));
    }

    public void setQinggongHelper(QinggongHelper helper) {
        this.helper = helper;
    }

    @OnClick(R.id.ok_button)
    public void onOkClick(View v) {
        String birthdayString = mBirthdayEditText.getText().toString();
        // Checks run in order: birthday empty, huaiyun empty, birthday parse, huaiyun parse; only
        // the first failure is reported.
        if (StringUtils.isEmpty(birthdayString)) {
            ToastUtils.showToast(getContext(), R.string.birthday_cannot_be_empty);
            return;
        }
        String huaiyunString = mHuaiyunDateEditText.getText().toString();
        if (StringUtils.isEmpty(huaiyunString)) {
            ToastUtils.showToast(getContext(), R.string.huaiyun_date_cannot_be_empty);
            return;
        }

        Calendar birthdayCal = Calendar.getInstance();
        try {
            birthdayCal.setTime(DateUtils.parse(birthdayString, new String[]{"yyyy-MM-dd"}));
        } catch (ParseException ex) {
            ToastUtils.showToast(getContext(), R.string.birthday_is_invalid);
            return;
        }

        Calendar huaiyunCal = Calendar.getInstance();
        try {
            huaiyunCal.setTime(DateUtils.parse(huaiyunString, new String[]{"yyyy-MM-dd"}));
        } catch (ParseException ex) {
            ToastUtils.showToast(getContext(), R.string.huaiyun_date_is_invalid);
            return;
        }

        int birthdayYear = 0;
        // Any checked id other than solar_radiobutton, including none (-1), takes the lunar path
        // through the helper.
        if (mBirthdayRadioGroup.getCheckedRadioButtonId() == R.id.solar_radiobutton) {
            birthdayYear = birthdayCal.get(Calendar.YEAR);
        } else {
            birthdayYear = helper.getLunarYear(birthdayCal);
        }

        int huaiyunYear = 0;
        int huaiyunMonth = 0;
        if (mHuaiyunDateRadioGroup.getCheckedRadioButtonId() == R.id.solar_radiobutton) {
            huaiyunYear = huaiyunCal.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based; the lunar branch subtracts one from getLunarMonth's
            // result to match it.
            huaiyunMonth = huaiyunCal.get(Calendar.MONTH);
        } else {
            huaiyunYear = helper.getLunarYear(huaiyunCal);
            huaiyunMonth = helper.getLunarMonth(huaiyunCal) - 1;
        }
        int age = helper.calculateAge(birthdayYear, huaiyunYear);
        // Only ages 18 to 45 inclusive go on; a negative age such as -2 is shown as 0 in the
        // toast.
        if (age < 18 || age > 45) {
            age = Math.max(age, 0);
            ToastUtils.showFormattedToast(getContext(), R.string.hint_cannot_get_correct_age, new Object[]{age});
            return;
        }
        String sex = helper.getBabySex(age, huaiyunMonth);
        View customView = LayoutInflater.from(getContext()).inflate(R.layout.view_qinggong_dialog, null);
        TextView ageView = (TextView) customView.findViewById(R.id.age);
        // huaiyunMonth + 1 turns the zero-based month back into 1 to 12 for display.
        ageView.setText(getContext().getString(R.string.text_age_and_pregnancy_month, age, huaiyunMonth + 1));
        TextView sexView = (TextView) customView.findViewById(R.id.sex);
        // "g" shows one fixed label and any other value the other, the same convention
        // QinggongItemView uses.
        sexView.setText(sex.equals("g") ? "女" : "男");
        PromptDialog promptDialog = new PromptDialog(getContext());
        promptDialog.setTitle(R.string.text_chengyun_result);
        promptDialog.setCustomView(customView);
        promptDialog.setNegativeButton(R.string.text_close, null);
        promptDialog.show();
    }

}
