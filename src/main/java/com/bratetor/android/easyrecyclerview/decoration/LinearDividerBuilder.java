package com.bratetor.android.easyrecyclerview.decoration;

import android.content.Context;
import android.graphics.Color;

/**
 * Builds a LinearDividerDecoration; defaults to a 1 px light grey line.
 */
public class LinearDividerBuilder {

    protected int color = Color.LTGRAY;
    protected int width = 1;
    protected DividerCallback callback;

    public LinearDividerBuilder(Context context) {
    }

    public LinearDividerBuilder color(int color) {
        this.color = color;
        return this;
    }

    public LinearDividerBuilder width(int width) {
        this.width = width;
        return this;
    }

    public LinearDividerBuilder callback(DividerCallback callback) {
        this.callback = callback;
        return this;
    }

    public LinearDividerDecoration build() {
        return new LinearDividerDecoration(color, width, callback);
    }
}
