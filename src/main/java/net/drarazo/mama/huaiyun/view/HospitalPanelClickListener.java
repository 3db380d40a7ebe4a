package net.drarazo.mama.huaiyun.view;

import android.view.View;

import com.bratetor.mama.learn.LearnNavigator;

/**
 * Opens the hospital panel's week content in the section detail screen, at section 4.
 */
class HospitalPanelClickListener implements View.OnClickListener {

	final WeekHintView hintView;

	HospitalPanelClickListener(WeekHintView hintView) {
		this.hintView = hintView;
	}

	@Override
	public void onClick(View v) {
		LearnNavigator.open(v.getContext(), 4, hintView.hintData.toWeekContent());
	}
}
