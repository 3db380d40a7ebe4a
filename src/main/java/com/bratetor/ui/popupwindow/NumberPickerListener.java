/*
 * Callback that the number popup calls on a button press, passing -1 for the negative button.
 */
package com.bratetor.ui.popupwindow;

public interface NumberPickerListener
{
    void onNumberSelected(NumberPickerPopupWindow popupWindow, int number);
}
