/*
 * Wraps the failed-load row. The base constructor hides it, and applyAppearance gives its content
 * the configured minimum height.
 */
package com.bratetor.android.easyrecyclerview.view;

import android.content.Context;
import android.view.View;

import com.bratetor.android.easyrecyclerview.config.ErrorConfig;

/**
 * Row shown when loading the list failed.
 */
public class EasyErrorViewWrapper extends EasyViewWrapper {

    public EasyErrorViewWrapper(Context context, View content) {
        super(context, content);
    }

    /**
     * Sets a floor only, so taller content still grows past config.height.
     */
    public void applyAppearance(ErrorConfig config) {
        content.setMinimumHeight(config.height);
    }
}
