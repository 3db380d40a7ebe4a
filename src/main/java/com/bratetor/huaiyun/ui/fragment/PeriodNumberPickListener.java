/*
 * Receives the number confirmed in the period picker, writes it into the fragment's period field
 * and dismisses the popup; that write also fires any text watcher on the field.
 */
package com.bratetor.huaiyun.ui.fragment;

import com.bratetor.ui.popupwindow.NumberPickerListener;
import com.bratetor.ui.popupwindow.NumberPickerPopupWindow;

class PeriodNumberPickListener implements NumberPickerListener {

    final PeriodClickListener listener;

    PeriodNumberPickListener(PeriodClickListener listener) {
        this.listener = listener;
    }

    @Override public void onNumberSelected(NumberPickerPopupWindow popupWindow, int newValue) {
        listener.fragment.mPeriodEditText.setText(String.valueOf(newValue));
        popupWindow.dismiss();
    }
}
