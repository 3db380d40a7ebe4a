package net.drarazo.mama.ui.activity;

import android.view.View;

/**
 * Back button of the operate bar: the previous page of the web view's history.
 */
class BackButtonClickListener implements View.OnClickListener {

	private final WebActivity$WebFragment fragment;

	BackButtonClickListener(WebActivity$WebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.webView.canGoBack()) {
			fragment.webView.goBack();
		}
	}
}
