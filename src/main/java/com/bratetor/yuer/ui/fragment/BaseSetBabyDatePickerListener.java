/*
 * Receives a date from the picker popup, writes it into the birthday field as zero-padded
 * yyyy-MM-dd text and closes the popup.
 */
package com.bratetor.yuer.ui.fragment;

import com.bratetor.ui.popupwindow.DatePickerListener;
import com.bratetor.ui.popupwindow.DatePickerPopupWindow;

import java.util.Calendar;

class BaseSetBabyDatePickerListener implements DatePickerListener {
    final BaseSetBabyFragment fragment;

    BaseSetBabyDatePickerListener(BaseSetBabyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(DatePickerPopupWindow pickerWindow, Calendar date) {
        String year = String.valueOf(date.get(Calendar.YEAR));
        // Calendar months are zero-based
        int month = date.get(Calendar.MONTH) + 1;
        String monthStr;
        // Months from 1 to 9 get a leading zero, so 3 becomes "03" while 11 stays "11".
        if (month > 9) {
            monthStr = String.valueOf(month);
        } else {
            monthStr = "0" + month;
        }

        int day = date.get(Calendar.DAY_OF_MONTH);
        String dayStr;
        // Days are padded the same way: 7 gives "07" and 23 stays "23".
        if (day > 9) {
            dayStr = String.valueOf(day);
        } else {
            dayStr = "0" + day;
        }

        // The resulting text, for example 2015-03-07, has the same yyyy-MM-dd form the birthday
        // watchers compare against. Picking the stored birthday again therefore reads as
        // unchanged.
        fragment.mBirthdayEditText.setText(year + "-" + monthStr + "-" + dayStr);
        pickerWindow.dismiss();
    }
}
