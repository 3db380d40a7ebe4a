package com.bratetor.mama.common.ui.view;

import android.content.Context;
import android.webkit.WebViewClient;

/**
 * Web view client shared by the in-app browsers; it keeps the hosting context.
 */
public class BaseWebViewClient extends WebViewClient {

    protected final Context context;

    public BaseWebViewClient(Context context) {
        this.context = context;
    }
}
