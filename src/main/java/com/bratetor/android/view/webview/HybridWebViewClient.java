/*
 * Sits between a WebView and an optional outer client. Each load decision asks the url filter
 * first and then the outer client. Page start, finish and error first switch the loading and error
 * layers, but only when the view is a HybridWebView, and then pass the call on. The filter and the
 * client are plain fields set after construction and may stay null; each callback then skips the
 * missing one.
 */
package com.bratetor.android.view.webview;

import android.app.Application;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bratetor.android.view.webview.callback.UrlCallback;

/**
 * The WebViewClient HybridWebView keeps installed. It lets the url filter handle a url first,
 * shows the view's loading and error layers, and passes every call on to the client set on the
 * view.
 */
public class HybridWebViewClient extends WebViewClient {

    private WebViewClient client;
    private UrlCallback urlFilter;

    public HybridWebViewClient(Application application) {
    }

    /**
     * null stops passing calls on.
     */
    public void setWebViewClient(WebViewClient client) {
        this.client = client;
    }

    public void setUrlFilter(UrlCallback urlFilter) {
        this.urlFilter = urlFilter;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // When the filter returns true, the outer client never sees this url.
        if (urlFilter != null && urlFilter.handleUrl(url)) {
            return true;
        }
        // With no outer client this returns false, so the WebView loads the url itself.
        return client != null && client.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Any other WebView that uses this client skips the layers and only gets its calls passed
        // on.
        if (view instanceof HybridWebView) {
            ((HybridWebView) view).hideError();
            ((HybridWebView) view).showLoading();
        }
        if (client != null) {
            client.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (view instanceof HybridWebView) {
            ((HybridWebView) view).hideLoading();
        }
        if (client != null) {
            client.onPageFinished(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (view instanceof HybridWebView) {
            ((HybridWebView) view).hideLoading();
            ((HybridWebView) view).showError();
        }
        if (client != null) {
            client.onReceivedError(view, errorCode, description, failingUrl);
        }
    }
}
