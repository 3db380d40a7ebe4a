/*
 * Handles a click on a date field by opening a date picker popup. The popup starts at the date
 * already in the field, and a confirmed pick is written back into the field.
 */
package net.drarazo.mama.huaiyun.ui;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.bratetor.android.util.date.DateUtils;
import com.bratetor.ui.popupwindow.DatePickerListener;
import com.bratetor.ui.popupwindow.DatePickerPopupWindow;

import java.util.Calendar;
import java.util.Date;

import net.drarazo.mama.R;

/**
 * Opens a date picker for the field, starting at the field's date or at today, and writes the
 * picked date back as yyyy-MM-dd.
 */
class DatePickListener implements View.OnClickListener, DatePickerListener {

	final EditText editText;

	DatePickListener(EditText editText) {
		this.editText = editText;
	}

	@Override
	public void onClick(View v) {
		Calendar calendar = Calendar.getInstance();
		// Parse failures are swallowed, so an empty or unreadable field leaves the calendar at
		// today.
		try {
			Date date = DateUtils.parse(editText.getText().toString(), new String[] { "yyyy-MM-dd" });
			if (date != null)
				calendar.setTime(date);
		} catch (Exception ignore) {
		}

		// The cast needs the field to have been inflated with an Activity as its context.
		DatePickerPopupWindow popupWindow = new DatePickerPopupWindow((Activity) editText.getContext());
		popupWindow.setNegativeButton(R.string.cancel, null);
		popupWindow.setPositiveButton(R.string.ok, this);
		// Calendar.MONTH is zero-based, and it is handed over without change.
		popupWindow.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
		popupWindow.show(editText.getRootView());
	}

	@Override
	public void onDateSelected(DatePickerPopupWindow popupWindow, Calendar date) {
		// The same yyyy-MM-dd pattern that onClick parses, so opening the picker again starts at
		// the date just picked.
		editText.setText(DateUtils.format(date.getTime(), "yyyy-MM-dd"));
		popupWindow.dismiss();
	}
}
