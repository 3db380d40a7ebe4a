package net.drarazo.mama.huaiyun.view;

import android.view.View;

import com.bratetor.mama.learn.LearnNavigator;

/**
 * Opens the advice panel's week content in the section detail screen, at section 2.
 */
class AdvicePanelClickListener implements View.OnClickListener {

	final WeekHintView hintView;

	AdvicePanelClickListener(WeekHintView hintView) {
		this.hintView = hintView;
	}

	@Override
	public void onClick(View v) {
		LearnNavigator.open(v.getContext(), 2, hintView.hintData.toWeekContent());
	}
}
