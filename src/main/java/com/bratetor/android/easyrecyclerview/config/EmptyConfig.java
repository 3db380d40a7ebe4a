/*
 * Default look of the empty-state row: background, text colour, size and default text, optional
 * icons and button background, 20 dp padding on all sides, a 200 dp height and 10 dp spacing.
 */
package com.bratetor.android.easyrecyclerview.config;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.bratetor.android.easyrecyclerview.ViewUtils;

public class EmptyConfig extends ViewConfig {

    public Drawable background;
    public int backgroundColor = Color.WHITE;

    public int textColor = Color.BLACK;
    public float textSize = 16;
    public CharSequence emptyText = "无内容";

    public Drawable buttonBackground;

    public Drawable icon;
    public Drawable topIcon;
    public Drawable bottomIcon;

    public int paddingTop;
    public int paddingLeft;
    public int paddingRight;
    public int paddingBottom;

    public int height;

    public int spacing;

    public EmptyConfig(Context context, Handler handler, int what) {
        super(handler, what);

        this.paddingTop = ViewUtils.dpToPx(context, 20);
        // The other three paddings copy paddingTop once, here; changing paddingTop later does not
        // update them.
        this.paddingLeft = paddingTop;
        this.paddingRight = paddingTop;
        this.paddingBottom = paddingTop;

        this.height = ViewUtils.dpToPx(context, 200);
        this.spacing = ViewUtils.dpToPx(context, 10);
    }
}
