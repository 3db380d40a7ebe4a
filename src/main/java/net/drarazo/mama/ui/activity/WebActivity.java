/*
 * Hosts one WebActivity$WebFragment and shows or hides the title bar based on
 * extra_show_action_bar and extra_title. It routes the back key to the fragment, so web history is
 * used before the activity closes.
 */
package net.drarazo.mama.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;

public class WebActivity extends BaseSinglePaneActivity {

	WebActivity$WebFragment webFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent().getBooleanExtra("extra_show_action_bar", true)) {
			this.getTitleBar().setBackButtonClickListener(new WebTitleBackListener(this));
			this.getTitleBar().setTitle(getIntent().getStringExtra("extra_title"));
		} else {
			this.getTitleBar().hide();
		}
	}

	@Override
	protected Fragment createFragment() {
		this.webFragment = new WebActivity$WebFragment();
		return webFragment;
	}

	@Override
	public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
		// Also picks up fragments that the framework re-attaches after recreation, which
		// createFragment did not produce.
		if (fragment instanceof WebActivity$WebFragment) {
			this.webFragment = (WebActivity$WebFragment) fragment;
		}
	}

	/**
	 * Before the fragment is created or restored there is none, so back just finishes.
	 */
	@Override
	public void onBackPressed() {
		if (this.webFragment != null) {
			this.webFragment.goBackOrFinish();
		} else {
			finish();
		}
	}

}
