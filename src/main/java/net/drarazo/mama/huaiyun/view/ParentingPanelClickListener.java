package net.drarazo.mama.huaiyun.view;

import android.view.View;

import com.bratetor.mama.learn.LearnNavigator;

/**
 * Opens the parenting panel's week content in the section detail screen, at section 3.
 */
class ParentingPanelClickListener implements View.OnClickListener {

	final WeekHintView hintView;

	ParentingPanelClickListener(WeekHintView hintView) {
		this.hintView = hintView;
	}

	@Override
	public void onClick(View v) {
		LearnNavigator.open(v.getContext(), 3, hintView.hintData.toWeekContent());
	}
}
