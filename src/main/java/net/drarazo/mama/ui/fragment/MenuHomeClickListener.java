/*
 * Click handler for the menu's home entry; passes switchPage the key home with an intent for
 * HomeActivity, leaving the switch to the fragment.
 */
package net.drarazo.mama.ui.fragment;

import android.content.Intent;
import android.view.View;

import net.drarazo.mama.huaiyun.ui.HomeActivity;

/**
 * Menu item 首页: back to the home page.
 */
class MenuHomeClickListener implements View.OnClickListener {

	private final MenuFragment fragment;

	MenuHomeClickListener(MenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.switchPage("home", new Intent(fragment.getActivity(), HomeActivity.class));
	}
}
