package com.bratetor.android.easyrecyclerview.decoration;

import android.content.Context;
import android.graphics.Color;

/**
 * Builds a GridDividerDecoration; defaults to 1 px light grey lines.
 */
public class GridDividerBuilder {

    private int color = Color.LTGRAY;
    private int width = 1;
    private DividerCallback callback;

    public GridDividerBuilder(Context context) {
    }

    public GridDividerBuilder color(int color) {
        this.color = color;
        return this;
    }

    public GridDividerBuilder width(int width) {
        this.width = width;
        return this;
    }

    public GridDividerBuilder callback(DividerCallback callback) {
        this.callback = callback;
        return this;
    }

    public GridDividerDecoration build() {
        return new GridDividerDecoration(color, width, callback);
    }
}
