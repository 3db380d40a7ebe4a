package com.bratetor.android.easyrecyclerview.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bratetor.android.easyrecyclerview.config.LoadingConfig;

/**
 * Built-in first-load view: a spinner above a line of text, centred.
 */
public class DefaultProgressView extends LinearLayout {

    private final ProgressBar progressBar;
    private final TextView textView;

    public DefaultProgressView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        addView(progressBar);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView);
        setLayoutParams(new android.widget.FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void applyAppearance(LoadingConfig config) {
        if (config.background != null) {
            setBackgroundDrawable(config.background);
        } else {
            setBackgroundColor(config.backgroundColor);
        }
        setMinimumHeight(config.minHeight);
        if (config.progressDrawable != null) {
            progressBar.setIndeterminateDrawable(config.progressDrawable);
        }
        textView.setTextColor(config.textColor);
        textView.setTextSize(config.textSize);
        textView.setText(config.loadingText);
    }
}
