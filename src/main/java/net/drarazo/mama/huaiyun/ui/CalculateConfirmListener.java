package net.drarazo.mama.huaiyun.ui;

import android.content.Intent;
import android.view.View;

import com.bratetor.android.device.NumberUtils;
import com.bratetor.android.util.date.DateUtils;

import java.util.Date;

import net.drarazo.mama.PregnancyInfo;
import net.drarazo.mama.huaiyun.util.PregnancyCalc;

/**
 * Validates with toasts, stores the start date, the due date computed from it and the cycle
 * length, and closes the screen (opening the home screen first when the fragment asks for it).
 */
class CalculateConfirmListener implements View.OnClickListener {

	final SetYuchanqiActivity$YuchanqiCalculateFragment fragment;

	CalculateConfirmListener(SetYuchanqiActivity$YuchanqiCalculateFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Date startDate = null;
		try {
			startDate = DateUtils.parse(fragment.dateInput.getText().toString(), new String[] { "yyyy-MM-dd" });
		} catch (Exception ignore) {
		}
		int days = NumberUtils.toInt(fragment.daysInput.getText().toString(), -1);
		if (!SetYuchanqiActivity$YuchanqiCalculateFragment.access$1200(fragment, startDate, days, true))
			return;

		new PregnancyInfo(startDate, PregnancyCalc.calcDueDate(startDate, days), days).save(fragment.getActivity());
		if (fragment.saveToMainPage)
			fragment.startActivity(new Intent(fragment.getActivity(), HomeActivity.class));
		fragment.getActivity().finish();
	}
}
