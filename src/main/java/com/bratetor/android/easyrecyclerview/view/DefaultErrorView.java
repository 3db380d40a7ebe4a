package com.bratetor.android.easyrecyclerview.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetor.android.easyrecyclerview.config.ErrorConfig;

/**
 * Built-in error row: a message and a retry button.
 */
public class DefaultErrorView extends LinearLayout {

    private final TextView textView;
    private final Button retryButton;

    public DefaultErrorView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText("网络连接失败");
        retryButton = new Button(context);
        retryButton.setText("重新加载");
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(retryButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRetryClickListener(View.OnClickListener listener) {
        retryButton.setOnClickListener(listener);
    }

    public void applyAppearance(ErrorConfig config) {
        if (config.background != null) {
            setBackgroundDrawable(config.background);
        } else {
            setBackgroundColor(config.backgroundColor);
        }
        setPadding(config.paddingLeft, config.paddingTop, config.paddingRight, config.paddingBottom);
        setMinimumHeight(config.height);
        textView.setTextColor(config.textColor);
        textView.setTextSize(config.textSize);
        textView.setText(config.errorText);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, config.icon, null, null);
        textView.setCompoundDrawablePadding(config.iconMargin);
        retryButton.setText(config.retryText);
        retryButton.setTextColor(config.buttonTextColor);
        retryButton.setTextSize(config.buttonTextSize);
        if (config.defaultButtonBackground != null) {
            retryButton.setBackgroundDrawable(config.defaultButtonBackground);
        }
        retryButton.setPadding(retryButton.getPaddingLeft(), config.buttonPaddingTop, retryButton.getPaddingRight(), config.buttonPaddingBottom);
        LayoutParams params = new LayoutParams(config.buttonWidth, config.buttonHeight);
        params.topMargin = config.buttonMarginTop;
        params.bottomMargin = config.buttonMarginBottom;
        retryButton.setLayoutParams(params);
        if (config.retryListener != null) {
            retryButton.setOnClickListener(config.retryListener);
        }
    }
}
