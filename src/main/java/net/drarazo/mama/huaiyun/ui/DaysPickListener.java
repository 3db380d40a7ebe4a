/*
 * Handles a click on the cycle-length field by opening a number picker popup. A confirmed pick is
 * written back into the field as plain digits.
 */
package net.drarazo.mama.huaiyun.ui;

import android.view.View;
import android.widget.EditText;

import com.bratetor.android.device.NumberUtils;
import com.bratetor.ui.popupwindow.NumberPickerListener;
import com.bratetor.ui.popupwindow.NumberPickerPopupWindow;

import net.drarazo.mama.AppConfig;
import net.drarazo.mama.R;

/**
 * Opens a number picker for the cycle length, within AppConfig.minDays..maxDays, over the given
 * root view, and writes the picked number back into the field.
 */
class DaysPickListener implements View.OnClickListener, NumberPickerListener {

	final View rootView;

	final EditText editText;

	DaysPickListener(View rootView, EditText editText) {
		this.rootView = rootView;
		this.editText = editText;
	}

	@Override
	public void onClick(View v) {
		// An empty or non-numeric field starts the picker at AppConfig.defaultDays, which is 28.
		int days = NumberUtils.toInt(editText.getText().toString(), AppConfig.defaultDays);

		NumberPickerPopupWindow popupWindow = new NumberPickerPopupWindow(v.getContext());
		popupWindow.setTitleFromResource(R.string.title_pick_menstrual_period);
		popupWindow.setNegativeButton(R.string.cancel, null);
		popupWindow.setPositiveButton(R.string.ok, this);
		// The picker offers only the values from minDays to maxDays, 20 to 45, with the field's
		// value preselected.
		popupWindow.setRangeWithValue(AppConfig.minDays, AppConfig.maxDays, days);
		// The popup is shown over the root view given at construction rather than over the clicked
		// view.
		popupWindow.show(rootView);
	}

	@Override
	public void onNumberSelected(NumberPickerPopupWindow popupWindow, int number) {
		editText.setText(String.valueOf(number));
		popupWindow.dismiss();
	}
}
