package com.bratetor.ui.view;

/**
 * One tab of a PagerTitleStrip: its text and an optional left icon (0 for none).
 */
public class TitleItem {

    public String text;

    public int iconResId;

    public TitleItem(String text) {
        this.text = text;
    }

    public TitleItem(String text, int iconResId) {
        this.text = text;
        this.iconResId = iconResId;
    }
}
