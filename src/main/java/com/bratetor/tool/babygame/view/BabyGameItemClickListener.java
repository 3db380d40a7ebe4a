/*
 * Click handler for one baby game list row: it records an analytics event and then opens the
 * detail screen for that row's game.
 */
package com.bratetor.tool.babygame.view;

import android.view.View;

import com.bratetor.analytics.Analytics;
import com.bratetor.analytics.AnalyticsEvent;
import com.bratetor.analytics.EventCategory;
import com.bratetor.analytics.EventParams;
import com.bratetor.tool.babygame.BabyGameDetailActivity;

class BabyGameItemClickListener implements View.OnClickListener {

	final BabyGameItemView view;

	BabyGameItemClickListener(BabyGameItemView view) {
		this.view = view;
	}

	/**
	 * Reads view.game, which BabyGameItemView.bindData sets, so a click uses whatever game was
	 * bound most recently; the event is logged before the launch, tagged with the game title.
	 */
	public void onClick(View clickedView) {
		Analytics.track(new AnalyticsEvent("baby_game", new EventParams(view.game.title), EventCategory.ListItem));
		BabyGameDetailActivity.launch(clickedView.getContext(), view.game);
	}

}
