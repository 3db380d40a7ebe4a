/*
 * Opens a date picker popup for one EditText, prefilled with the date already typed in it, and
 * writes the chosen date back through DatePickerSelectListener.
 */
package com.bratetor.huaiyun.ui.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.bratetor.android.util.date.DateUtils;
import com.bratetor.huaiyun.R;
import com.bratetor.ui.popupwindow.DatePickerPopupWindow;
import com.misalia.android.logger.Logger;

import java.util.Calendar;
import java.util.Date;

class DatePickerClickListener implements View.OnClickListener {

    private Activity activity;
    private View anchorView;
    /**
     * Package-visible so DatePickerSelectListener can write the picked date into this field.
     */
    EditText editText;

    DatePickerClickListener(Activity activity, View anchorView, EditText editText) {
        this.activity = activity;
        this.anchorView = anchorView;
        this.editText = editText;
    }

    @Override public void onClick(View v) {
        Date initDate = null;
        try {
            String content = editText.getText().toString();
            initDate = DateUtils.parse(content, new String[]{"yyyy-MM-dd"});
        } catch (Exception ignore) {
            // Empty or unparseable text is only logged, and initDate stays null.
            Logger.d(ignore, null);
        }

        // Calendar.getInstance starts at the current time, so the picker opens on today when the
        // field held no valid date.
        Calendar calendar = Calendar.getInstance();
        if (initDate != null) {
            calendar.setTime(initDate);
        }

        DatePickerPopupWindow popupWindow = new DatePickerPopupWindow(activity);
        popupWindow.setNegativeButton(R.string.cancel, null);
        popupWindow.setPositiveButton(R.string.ok, new DatePickerSelectListener(this));
        popupWindow.setDate(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // Shown against the anchor view that was given, which both callers pass as the fragment's
        // root view.
        popupWindow.show(anchorView);
    }

}
