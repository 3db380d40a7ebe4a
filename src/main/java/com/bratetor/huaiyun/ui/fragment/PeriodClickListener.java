/*
 * Opens a number picker for the cycle length when the period field is tapped, starting from the
 * field's current value and limited to MIN_PERIOD through MAX_PERIOD; PeriodNumberPickListener
 * writes the chosen number back.
 */
package com.bratetor.huaiyun.ui.fragment;

import android.view.View;

import com.bratetor.android.device.NumberUtils;
import com.bratetor.huaiyun.R;
import com.bratetor.mama.common.PregnancyConstants;
import com.bratetor.ui.popupwindow.NumberPickerPopupWindow;

class PeriodClickListener implements View.OnClickListener {

    final BaseSetYuchanqiFragment fragment;

    PeriodClickListener(BaseSetYuchanqiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String content = fragment.mPeriodEditText.getText().toString();
        // DEFAULT_PERIOD is the fallback passed for text that is not a number, so the picker then
        // opens at the default.
        int initValue = NumberUtils.parseInt(content, PregnancyConstants.DEFAULT_PERIOD);

        NumberPickerPopupWindow popupWindow = new NumberPickerPopupWindow(v.getContext());
        popupWindow.setTitleFromResource(R.string.title_pick_menstrual_period);
        popupWindow.setNegativeButton(R.string.cancel, null);
        popupWindow.setPositiveButton(R.string.ok, new PeriodNumberPickListener(this));
        popupWindow.setRangeWithValue(PregnancyConstants.MIN_PERIOD, PregnancyConstants.MAX_PERIOD, initValue);
        popupWindow.show(fragment.getRootView());
    }
}
