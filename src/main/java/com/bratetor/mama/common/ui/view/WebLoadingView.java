package com.bratetor.mama.common.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bratetor.R;

/**
 * Progress shown over the web view while a page loads.
 */
public class WebLoadingView extends FrameLayout {

    public WebLoadingView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.web_loading, this);
    }
}
