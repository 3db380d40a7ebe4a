package com.bratetor.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;

/**
 * Date picker that hands its date over as a Calendar. Months are zero-based, as in Calendar.
 */
public class DatePicker extends android.widget.DatePicker {

    public DatePicker(Context context) {
        super(context);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDate(int year, int month, int day) {
        updateDate(year, month, day);
    }

    /**
     * The picked day at 00:00:00.000.
     */
    public Calendar getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(getYear(), getMonth(), getDayOfMonth());
        return calendar;
    }
}
