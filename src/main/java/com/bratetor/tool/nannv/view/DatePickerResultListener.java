/*
 * Formats the date chosen in the picker as yyyy-MM-dd, writes it into the owning
 * DateFieldClickListener's EditText and closes the popup.
 */
package com.bratetor.tool.nannv.view;

import com.bratetor.ui.popupwindow.DatePickerListener;
import com.bratetor.ui.popupwindow.DatePickerPopupWindow;

import java.util.Calendar;

class DatePickerResultListener implements DatePickerListener {
        final DateFieldClickListener owner;

        DatePickerResultListener(DateFieldClickListener owner) {
            this.owner = owner;
        }

        @Override
        public void onDateSelected(DatePickerPopupWindow popupWindow, Calendar selectedDate) {
            // Calendar months are zero-based, so March arrives as 2 and becomes 3.
            int month = selectedDate.get(Calendar.MONTH) + 1;
            int day = selectedDate.get(Calendar.DAY_OF_MONTH);
            StringBuilder builder = new StringBuilder();
            // Month and day are zero-padded to two digits, so 2015, 3, 7 gives "2015-03-07", the
            // pattern that DateFieldClickListener and QinggongView parse; the year is not padded.
            builder.append(selectedDate.get(Calendar.YEAR))
                    .append("-")
                    .append((month > 9) ? String.valueOf(month) : "0" + month)
                    .append("-")
                    .append((day > 9) ? String.valueOf(day) : "0" + day);
            owner.editText.setText(builder.toString());
            popupWindow.dismiss();
        }
    }
