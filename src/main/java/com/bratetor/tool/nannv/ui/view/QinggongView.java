/*
 * Collects two birthdays, each with a calendar choice, and on OK turns them into an age and a
 * month. QinggongHelper maps these to a gender, which is shown in a dialog. The constructor
 * inflates the header, injects the views and attaches a date picker listener to each birthday
 * field. setQinggongHelper must be called before OK is pressed. onOkClick stops with a toast at
 * the first empty or unparseable date, or at an age outside 18 to 45.
 */
package com.bratetor.tool.nannv.ui.view;

import android.app.Activity;
import android.feiben.inject.Injector;
import android.feiben.inject.annotation.InjectView;
import android.feiben.inject.annotation.event.OnClick;
import android.feiben.util.DateUtils;
import android.feiben.util.StringUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bratetor.R;
import com.bratetor.tool.nannv.ui.helper.QinggongHelper;
import com.bratetor.ui.dialog.MamaAlertDialog;
import com.bratetor.util.ToastHelper;

import java.text.ParseException;
import java.util.Calendar;

public class QinggongView extends FrameLayout {

    private QinggongHelper qinggongHelper;

    @InjectView(R.id.rg_self_calendar)
    RadioGroup selfCalendarGroup;

    @InjectView(R.id.rg_partner_calendar)
    RadioGroup partnerCalendarGroup;

    @InjectView(R.id.et_self_birthday)
    EditText selfBirthdayInput;

    @InjectView(R.id.et_partner_birthday)
    EditText partnerBirthdayInput;

    private Activity activity;

    @OnClick(R.id.button_ok)
    public void onOkClick(final View view) {

        String birthdayInput = selfBirthdayInput.getText().toString();

        // The self field is checked first, so each click reports only the first missing or
        // malformed field.
        if (StringUtils.isEmpty(birthdayInput)) {
            ToastHelper.show(getContext(), R.string.fill_self_birthday_tip);
        } else {
            String partnerBirthdayOutput = partnerBirthdayInput.getText().toString();
            if (StringUtils.isEmpty(partnerBirthdayOutput)) {
                ToastHelper.show(getContext(), R.string.fill_partner_birthday_tip);
            } else {

                Calendar self = Calendar.getInstance();
                try {
                    // Text that fails to parse as yyyy-MM-dd (for example 1990-05-20 is valid)
                    // throws ParseException, and the click ends after the format toast.
                    self.setTime(DateUtils.parseDate(birthdayInput, new String[]{"yyyy-MM-dd"}));
                } catch (ParseException e) {
                    ToastHelper.show(getContext(), R.string.fill_self_birthday_format_tip);
                    return;
                }

                Calendar partner = Calendar.getInstance();
                try {
                    partner.setTime(DateUtils.parseDate(partnerBirthdayOutput, new String[]{"yyyy-MM-dd"}));
                } catch (ParseException e) {
                    ToastHelper.show(getContext(), R.string.fill_partner_birthday_format_tip);
                    return;
                }

                int selfYear;
                int[] birthday;

                // Any choice other than rb_yangli, including no checked button (id -1), takes the
                // lunar path through the helper.
                if (selfCalendarGroup.getCheckedRadioButtonId() == R.id.rb_yangli) {
                    selfYear = self.get(Calendar.YEAR);
                } else {
                    selfYear = qinggongHelper.getLunarYear(self);
                }

                // Year and zero-based month, solar or lunar as chosen
                if (partnerCalendarGroup.getCheckedRadioButtonId() == R.id.rb_yangli) {
                    birthday = new int[]{partner.get(Calendar.YEAR), partner.get(Calendar.MONTH)};
                } else {
                    // Subtracting one gives the lunar month the same form as Calendar.MONTH in the
                    // other branch; the dialog adds the one back.
                    birthday = new int[]{
                            qinggongHelper.getLunarYear(partner),
                            qinggongHelper.getLunarMonth(partner) - 1};
                }
                final int yearGapA = qinggongHelper.getAge(selfYear, birthday[0]);
                // The range is inclusive, so 18 and 45 both go on to the result.
                if (yearGapA < 18 || yearGapA > 45) {
                    // A negative age is shown as 0, so -3 appears as 0 while 50 appears as 50.
                    ToastHelper.show(getContext(), R.string.year_gap_error,
                            new Object[]{Math.max(yearGapA, 0)});
                } else {
                    final String gender = qinggongHelper.getGender(yearGapA, birthday[1]);

                    View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_qinggong_result, null);
                    TextView reasultView = (TextView) contentView.findViewById(R.id.tv_result);
                    // The month is displayed one-based: a stored 4 shows as 5 next to the age.
                    reasultView.setText(getContext().getString(R.string.result_text, new Object[]{yearGapA, birthday[1] + 1}));

                    TextView descriptionView = (TextView) contentView.findViewById(R.id.textView13);
                    // Only "g" selects the first label; any other result selects the second, the
                    // same rule the chart rows use.
                    descriptionView.setText(gender.equals("g") ? "女" : "男");

                    MamaAlertDialog dialog = new MamaAlertDialog(getContext());
                    dialog.setTitle(R.string.qinggong_result_title);
                    dialog.setCustomView(contentView);
                    dialog.setButton(R.string.dialog_ok, null);
                    dialog.show();

                }
            }
        }

    }

    public QinggongView(Activity context) {
        super(context);
        this.activity = context;
        LayoutInflater.from(getContext()).inflate(R.layout.header_qinggong, this);
        Injector.inject(this);
        // The view is not attached yet, so getRootView returns this view itself at this point.
        selfBirthdayInput.setOnClickListener(new DatePickerListener(activity, getRootView(), selfBirthdayInput));
        partnerBirthdayInput.setOnClickListener(new DatePickerListener(activity, getRootView(), partnerBirthdayInput));
    }

    public void setQinggongHelper(QinggongHelper qinggongHelper) {
        this.qinggongHelper = qinggongHelper;
    }
}
