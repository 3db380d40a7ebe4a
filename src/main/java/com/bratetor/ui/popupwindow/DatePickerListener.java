/*
 * Callback that the date popup calls on a button press, with the popup and a date that is null for
 * the negative button.
 */
package com.bratetor.ui.popupwindow;

import java.util.Calendar;

public interface DatePickerListener
{
    /**
     * Receives the popup so the listener can act on it, for example dismiss it after a positive
     * choice.
     */
    void onDateSelected(DatePickerPopupWindow popupWindow, Calendar date);
}
