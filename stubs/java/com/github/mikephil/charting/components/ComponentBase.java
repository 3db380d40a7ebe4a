// Stand-in for MPAndroidChart (com.github.mikephil.charting): what the axes and the legend share.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Enabled flag, text size (in dp) and text colour of a chart part.
 */
public abstract class ComponentBase {

    private boolean enabled = true;
    private float textSize = 10f;
    private int textColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Sets the label text size in dp.
     */
    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }
}
