package net.drarazo.mama.ui.activity;

import android.view.View;

/**
 * Back button of the title bar: the same as the back key.
 */
class WebTitleBackListener implements View.OnClickListener {

	private final WebActivity activity;

	WebTitleBackListener(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
