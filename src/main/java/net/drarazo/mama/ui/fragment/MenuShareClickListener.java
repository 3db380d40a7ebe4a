/*
 * Click handler for the menu's share entry; gives switchPage the key share and an intent for
 * ShareActivity, leaving the switch to the fragment.
 */
package net.drarazo.mama.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.bratetor.ui.activity.ShareActivity;

/**
 * Menu item 分享: the page that shares the app.
 */
class MenuShareClickListener implements View.OnClickListener {

	private final MenuFragment fragment;

	MenuShareClickListener(MenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.switchPage("share", new Intent(fragment.getActivity(), ShareActivity.class));
	}
}
