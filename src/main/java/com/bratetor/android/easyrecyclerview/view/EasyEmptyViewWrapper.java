/*
 * Wraps the empty-list row. The base constructor hides it, and applyAppearance gives its content
 * the configured minimum height.
 */
package com.bratetor.android.easyrecyclerview.view;

import android.content.Context;
import android.view.View;

import com.bratetor.android.easyrecyclerview.config.EmptyConfig;

/**
 * Row shown when the list has no data.
 */
public class EasyEmptyViewWrapper extends EasyViewWrapper {

    public EasyEmptyViewWrapper(Context context, View content) {
        super(context, content);
    }

    /**
     * Sets a floor only, so taller content still grows past config.height.
     */
    public void applyAppearance(EmptyConfig config) {
        content.setMinimumHeight(config.height);
    }
}
