package net.drarazo.mama.ui.activity;

import android.view.View;

/**
 * Refresh button of the operate bar: loads the current page again.
 */
class RefreshButtonClickListener implements View.OnClickListener {

	private final WebActivity$WebFragment fragment;

	RefreshButtonClickListener(WebActivity$WebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.webView.reload();
	}
}
