package com.bratetor.android.easyrecyclerview.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.bratetor.android.easyrecyclerview.config.EmptyConfig;

/**
 * Built-in empty row: one centred line of text with the configured icons.
 */
public class DefaultEmptyView extends TextView {

    public DefaultEmptyView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("无内容");
    }

    public void applyAppearance(EmptyConfig config) {
        if (config.background != null) {
            setBackgroundDrawable(config.background);
        } else {
            setBackgroundColor(config.backgroundColor);
        }
        setPadding(config.paddingLeft, config.paddingTop, config.paddingRight, config.paddingBottom);
        setMinHeight(config.height);
        setTextColor(config.textColor);
        setTextSize(config.textSize);
        setText(config.emptyText);
        setCompoundDrawablePadding(config.spacing);
        setCompoundDrawablesWithIntrinsicBounds(config.icon, config.topIcon, null, config.bottomIcon);
    }
}
