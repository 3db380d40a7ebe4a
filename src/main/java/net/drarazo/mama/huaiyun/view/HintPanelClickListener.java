package net.drarazo.mama.huaiyun.view;

import android.view.View;

import com.bratetor.mama.learn.LearnNavigator;

/**
 * Opens the hint panel's week content in the section detail screen, at section 1.
 */
class HintPanelClickListener implements View.OnClickListener {

	final WeekHintView hintView;

	HintPanelClickListener(WeekHintView hintView) {
		this.hintView = hintView;
	}

	@Override
	public void onClick(View v) {
		LearnNavigator.open(v.getContext(), 1, hintView.hintData.toWeekContent());
	}
}
