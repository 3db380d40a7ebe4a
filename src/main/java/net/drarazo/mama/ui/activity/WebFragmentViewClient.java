/*
 * Web view callbacks for the web fragment: each load start clears the fragment's failedUrl, a load
 * error sets it to the failing address, and each finished page updates the back, forward and
 * refresh buttons.
 */
package net.drarazo.mama.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.bratetor.mama.common.ui.view.BaseWebViewClient;

/**
 * Keeps the operate bar's buttons in step with the web view's history and notes a page that failed
 * to load.
 */
class WebFragmentViewClient extends BaseWebViewClient {

	private final WebActivity$WebFragment fragment;

	WebFragmentViewClient(WebActivity$WebFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// Cleared before the new page loads, so an error during this load sets it again and a load
		// without errors leaves it null.
		fragment.failedUrl = null;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (fragment.backButton != null) {
			fragment.backButton.setEnabled(view.canGoBack());
			fragment.forwardButton.setEnabled(view.canGoForward());
			fragment.refreshButton.setEnabled(true);
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		fragment.failedUrl = failingUrl;
	}
}
