package net.drarazo.mama.huaiyun.view;

import android.view.View;

import com.bratetor.mama.learn.LearnNavigator;

/**
 * Opens the newborn panel's week content in the section detail screen, at section 5.
 */
class NewBornPanelClickListener implements View.OnClickListener {

	final WeekHintView hintView;

	NewBornPanelClickListener(WeekHintView hintView) {
		this.hintView = hintView;
	}

	@Override
	public void onClick(View v) {
		LearnNavigator.open(v.getContext(), 5, hintView.hintData.toWeekContent());
	}
}
