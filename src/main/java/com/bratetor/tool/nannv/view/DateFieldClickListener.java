/*
 * Opens a date picker popup when an EditText is clicked, preselecting the date already in the
 * field as yyyy-MM-dd. If that text is empty or does not parse, today is used. The popup's title
 * depends on which field was clicked. Its OK button hands off to DatePickerResultListener, which
 * writes the chosen date back through the editText field.
 */
package com.bratetor.tool.nannv.view;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.bratetor.android.util.date.DateUtils;
import com.bratetor.ui.popupwindow.DatePickerPopupWindow;
import com.misalia.android.logger.Logger;

import java.util.Calendar;
import java.util.Date;

class DateFieldClickListener implements View.OnClickListener {

    private Activity activity;

    private View anchorView;

    /**
     * Package-visible so DatePickerResultListener can write the selected date into it.
     */
    EditText editText;

    DateFieldClickListener(Activity activity, View anchorView, EditText editText) {
        this.activity = activity;
        this.anchorView = anchorView;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        Date date = null;
        try {
            date = DateUtils.parse(editText.getText().toString(), new String[]{"yyyy-MM-dd"});
        } catch (Exception ex) {
            // A parse failure is only logged; date stays null and the picker falls back to the
            // current date.
            Logger.d(ex, null);
        }
        Calendar cal = Calendar.getInstance();
        if (date != null) {
            cal.setTime(date);
        }

        DatePickerPopupWindow popupWindow = new DatePickerPopupWindow(activity);

        // Any field other than the birthday one gets the huaiyun date title.
        if (editText.getId() == R.id.birthday_edittext) {
            popupWindow.setTitleFromResource(R.string.text_please_select_a_birthday);
        } else {
            popupWindow.setTitleFromResource(R.string.text_please_select_a_huaiyun_date);
        }
        popupWindow.setNegativeButton(R.string.text_cancel, null);
        popupWindow.setPositiveButton(R.string.text_ok, new DatePickerResultListener(DateFieldClickListener.this));

        // Calendar.MONTH is zero-based; DatePickerResultListener adds one when it formats the date
        // back.
        popupWindow.setDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        popupWindow.showAt(anchorView);
    }

}
