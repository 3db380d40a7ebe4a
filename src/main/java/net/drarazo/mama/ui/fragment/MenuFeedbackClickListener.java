/*
 * Click handler for the menu's feedback entry; hands the fragment's switchPage the key feedback
 * and an intent for FeedbackActivity, leaving the switch to the fragment.
 */
package net.drarazo.mama.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.bratetor.ui.activity.FeedbackActivity;

/**
 * Menu item 意见反馈: the feedback page.
 */
class MenuFeedbackClickListener implements View.OnClickListener {

	private final MenuFragment fragment;

	MenuFeedbackClickListener(MenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.switchPage("feedback", new Intent(fragment.getActivity(), FeedbackActivity.class));
	}
}
