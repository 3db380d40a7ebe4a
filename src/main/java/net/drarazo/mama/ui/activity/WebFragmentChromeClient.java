/*
 * Hooked to the web fragment's WebView; whenever a page reports its title, writes it into the
 * hosting WebActivity's title bar.
 */
package net.drarazo.mama.ui.activity;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the page's own title in the title bar when the caller gave none.
 */
class WebFragmentChromeClient extends WebChromeClient {

	private final WebActivity$WebFragment fragment;

	WebFragmentChromeClient(WebActivity$WebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		FragmentActivity activity = fragment.getActivity();
		// An extra_title in the intent wins over page titles, and a fragment hosted elsewhere or a
		// title bar not yet built is left alone.
		if (activity instanceof WebActivity && activity.getIntent().getStringExtra("extra_title") == null
				&& ((WebActivity) activity).getTitleBar() != null) {
			((WebActivity) activity).getTitleBar().setTitle(title);
		}
	}
}
