package net.drarazo.mama.ui.activity;

import android.view.View;

/**
 * Share button of the operate bar: offers the page to the share platforms.
 */
class ShareButtonClickListener implements View.OnClickListener {

	private final WebActivity$WebFragment fragment;

	ShareButtonClickListener(WebActivity$WebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.shareHelper.showShare(fragment.createShareContent());
	}
}
