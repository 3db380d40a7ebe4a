/*
 * Chrome client for BrowserFragment's web view that writes console messages with their source and
 * line, page progress and page titles to the debug log, then passes each event on to
 * HybridWebChromeClient so its handling stays in effect.
 */
package com.bratetor.mama.common.ui.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;

import com.bratetor.android.view.webview.HybridWebChromeClient;
import com.misalia.android.logger.Logger;

class LoggingWebChromeClient extends HybridWebChromeClient {
	final BrowserFragment browserFragment;

	LoggingWebChromeClient(BrowserFragment browserFragment) {
		this.browserFragment = browserFragment;
	}

	@TargetApi(Build.VERSION_CODES.FROYO)
	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		Logger.debug("WebView.Console: " + consoleMessage.message() + " at " + consoleMessage.sourceId() + ":" + consoleMessage.lineNumber());
		// Returns the parent's answer, so logging never changes whether the message counts as
		// handled.
		return super.onConsoleMessage(consoleMessage);
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		Logger.debug("WebView.onProgressChanged: newProgress=" + newProgress);
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		Logger.debug("WebView.onReceivedTitle: title=" + title);
		super.onReceivedTitle(view, title);
	}
}
