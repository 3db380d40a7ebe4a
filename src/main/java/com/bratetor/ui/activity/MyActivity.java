/*
 * Hosts MyFragment in a single-pane screen. Its action bar shows a title, no back button, and a
 * settings icon that opens SettingActivity.
 */
package com.bratetor.ui.activity;

import android.support.v4.app.Fragment;

import com.bratetor.R;
import com.bratetor.android.AppState;
import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;
import com.bratetor.mama.common.ui.view.actionbar.FBActionBarImageButton;
import com.bratetor.ui.fragment.MyFragment;

public class MyActivity extends BaseSinglePaneActivity {

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getFBActionBar().setTitle(R.string.nav_menu_mine);

		getFBActionBar().setDisplayBackButton(false);

		FBActionBarImageButton btn = new FBActionBarImageButton(this);
		btn.setOnClickListener(new MyActivitySettingClickListener(this));
		btn.setImageResource(R.drawable.ic_setting);
		getFBActionBar().setCustomView(btn);

		// Only when AppState.enabled is set does a long press on the title open the environment
		// dialog.
		if (AppState.enabled)
			getFBActionBar().getTitleView().setOnLongClickListener(new MyActivityLongClickListener(this));
	}

	@Override
	protected Fragment initViews() {
		return new MyFragment();
	}
}
