/*
 * Receives a date from the picker popup, writes it into the growth form's date field as yyyy-MM-dd
 * text and closes the popup.
 */
package com.bratetor.yuer.ui.fragment;

import com.bratetor.ui.popupwindow.DatePickerListener;
import com.bratetor.ui.popupwindow.DatePickerPopupWindow;

import java.util.Calendar;

class BaseSetGrowthDatePickerListener implements DatePickerListener {
    final BaseSetGrowthFragment fragment;

    BaseSetGrowthDatePickerListener(BaseSetGrowthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(DatePickerPopupWindow pickerWindow, Calendar date) {
        // Calendar.MONTH counts from zero, so March arrives as 2 and the +1 turns it into 3 before
        // padding.
        int month = date.get(Calendar.MONTH) + 1;
        String monthStr;
        if (month > 9) {
            monthStr = String.valueOf(month);
        } else {
            monthStr = "0" + month;
        }

        // Month and day are zero-padded, so March 7, 2015 becomes 2015-03-07.
        int day = date.get(Calendar.DAY_OF_MONTH);
        // The year is appended as a plain int with no padding. The day is padded inline by the
        // same rule as the month.
        fragment.mDateEditText.setText(date.get(Calendar.YEAR) + "-" + monthStr + "-" + (day > 9 ? String.valueOf(day) : "0" + day));
        pickerWindow.dismiss();
    }
}
