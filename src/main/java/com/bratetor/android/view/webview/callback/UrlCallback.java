package com.bratetor.android.view.webview.callback;

/**
 * Gets the first look at every url a HybridWebView is about to open.
 */
public interface UrlCallback {

    /**
     * @return true when the url was handled here and the WebView must not load it
     */
    boolean handleUrl(String url);
}
