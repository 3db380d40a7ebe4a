/*
 * Writes the date chosen in the popup into the listener's EditText as year-month-day with a
 * two-digit month and day, then dismisses the popup.
 */
package com.bratetor.huaiyun.ui.fragment;

import com.bratetor.ui.popupwindow.DatePickerListener;
import com.bratetor.ui.popupwindow.DatePickerPopupWindow;

import java.util.Calendar;

class DatePickerSelectListener implements DatePickerListener {

    final DatePickerClickListener listener;

    DatePickerSelectListener(DatePickerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDateSelected(DatePickerPopupWindow popupWindow, Calendar calendar) {

        StringBuilder sb = new StringBuilder();
        sb.append(calendar.get(Calendar.YEAR));
        sb.append("-");
        // Calendar months count from zero, so MONTH 2 becomes 3 and is written "03"; a char plus a
        // String concatenates rather than adding.
        int month = calendar.get(Calendar.MONTH) + 1;
        sb.append(month > 9 ? String.valueOf(month) : '0' + String.valueOf(month));
        sb.append("-");
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        sb.append(day > 9 ? String.valueOf(day) : '0' + String.valueOf(day));

        listener.editText.setText(sb.toString());
        popupWindow.dismiss();
    }
}
