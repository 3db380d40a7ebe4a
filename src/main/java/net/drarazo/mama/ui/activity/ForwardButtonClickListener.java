package net.drarazo.mama.ui.activity;

import android.view.View;

/**
 * Forward button of the operate bar: the next page of the web view's history.
 */
class ForwardButtonClickListener implements View.OnClickListener {

	private final WebActivity$WebFragment fragment;

	ForwardButtonClickListener(WebActivity$WebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.webView.canGoForward()) {
			fragment.webView.goForward();
		}
	}
}
