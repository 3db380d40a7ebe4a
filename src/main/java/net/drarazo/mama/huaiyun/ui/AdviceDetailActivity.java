/*
 * Hosts the advice detail fragment in a single pane, gives it the launching intent's extras as
 * arguments, and lets it set the title bar text.
 */
package net.drarazo.mama.huaiyun.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;

public class AdviceDetailActivity extends BaseSinglePaneActivity {

	AdviceDetailActivity$AdviceDetailFragment detailFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Clears the title bar's back-button listener.
		this.getTitleBar().setBackButtonClickListener((View.OnClickListener) null);
		this.getTitleBar().setMoreButtonClickListener(new TitleBarClickListener(this));
	}

	@Override
	protected Fragment createFragment() {
		detailFragment = new AdviceDetailActivity$AdviceDetailFragment();
		detailFragment.setArguments(intentToBundle(getIntent()));
		return detailFragment;
	}

	/**
	 * Called from the fragment's bindData with the week label of the entry shown.
	 */
	protected void setActionBarTitle(CharSequence actionBarTitle) {
		this.getTitleBar().setTitle(actionBarTitle);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
