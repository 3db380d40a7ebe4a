package net.drarazo.mama.huaiyun.view;

import android.view.View;

import com.bratetor.mama.learn.LearnNavigator;

/**
 * Opens the picture panel's week content in the section detail screen, at section 0.
 */
class ImagePanelClickListener implements View.OnClickListener {

	final WeekHintView hintView;

	ImagePanelClickListener(WeekHintView hintView) {
		this.hintView = hintView;
	}

	@Override
	public void onClick(View v) {
		LearnNavigator.open(v.getContext(), 0, hintView.hintData.toWeekContent());
	}
}
