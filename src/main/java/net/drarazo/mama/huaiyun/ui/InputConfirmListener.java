package net.drarazo.mama.huaiyun.ui;

import android.content.Intent;
import android.view.View;

import com.bratetor.android.device.NumberUtils;
import com.bratetor.android.util.date.DateUtils;

import java.util.Date;

import net.drarazo.mama.AppConfig;
import net.drarazo.mama.PregnancyInfo;
import net.drarazo.mama.huaiyun.util.PregnancyCalc;

/**
 * Validates with toasts, stores the entered due date with the start date derived from it and the
 * cycle length, and closes the screen (opening the home screen first when the fragment asks for
 * it).
 */
class InputConfirmListener implements View.OnClickListener {

	final SetYuchanqiActivity$YuchanqiInputFragment fragment;

	InputConfirmListener(SetYuchanqiActivity$YuchanqiInputFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Date dueDate = null;
		try {
			dueDate = DateUtils.parse(fragment.dateInput.getText().toString(), new String[] { "yyyy-MM-dd" });
		} catch (Exception ignore) {
		}
		int days = NumberUtils.toInt(fragment.daysInput.getText().toString(), AppConfig.defaultDays);
		if (!SetYuchanqiActivity$YuchanqiInputFragment.access$1200(fragment, dueDate, days))
			return;

		new PregnancyInfo(PregnancyCalc.calcStartDate(dueDate, days), dueDate, days).save(fragment.getActivity());
		if (fragment.saveToMainPage)
			fragment.startActivity(new Intent(fragment.getActivity(), HomeActivity.class));
		fragment.getActivity().finish();
	}
}
