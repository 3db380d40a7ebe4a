/*
 * An error overlay tied to a WebView that inflates web_error into itself and makes the whole frame
 * clickable through a ReloadClickListener given this view.
 */
package com.bratetor.mama.common.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.bratetor.R;

public class WebErrorView extends FrameLayout {

    WebView webView;

    public WebErrorView(Context context, WebView webView) {
        super(context);

        // The WebView is stored before initView, so it is already set when the click listener is
        // attached.
        this.webView = webView;
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.web_error, this);
        setOnClickListener(new ReloadClickListener(this));
    }
}
