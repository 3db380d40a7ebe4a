package net.drarazo.mama.huaiyun.view;

import android.view.View;

import com.bratetor.mama.learn.LearnNavigator;

/**
 * Opens the tip panel's week content in the section detail screen, at section 6.
 */
class TipPanelClickListener implements View.OnClickListener {

	final WeekHintView hintView;

	TipPanelClickListener(WeekHintView hintView) {
		this.hintView = hintView;
	}

	@Override
	public void onClick(View v) {
		LearnNavigator.open(v.getContext(), 6, hintView.hintData.toWeekContent());
	}
}
