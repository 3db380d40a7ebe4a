/*
 * Logs every finished page load at debug level and then defers to WebViewClient; the context is
 * passed up to BaseWebViewClient.
 */
package com.bratetor.mama.common.ui.view;

import android.content.Context;
import android.webkit.WebView;

import com.misalia.android.logger.Logger;

/**
 * Web view client of the generic in-app browser.
 */
public class BrowserWebViewClient extends BaseWebViewClient {

    public BrowserWebViewClient(Context context) {
        super(context);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Logger.debug("WebView.onPageFinished: " + url);
        super.onPageFinished(view, url);
    }
}
