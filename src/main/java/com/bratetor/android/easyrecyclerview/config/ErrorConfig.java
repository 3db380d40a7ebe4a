/*
 * Default look of the error row and its retry button: background, message text, button text, size
 * and background, icon, padding and margins. Sizes are given in dp through ViewUtils.dpToPx. The
 * default button background is the platform btn_default drawable, and the retry listener starts as
 * null.
 */
package com.bratetor.android.easyrecyclerview.config;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.bratetor.android.easyrecyclerview.ViewUtils;

public class ErrorConfig extends ViewConfig {

    public Drawable background;
    public int backgroundColor = Color.WHITE;

    public int textColor = Color.BLACK;
    public float textSize = 16;
    public CharSequence errorText = "网络连接失败";

    public View.OnClickListener retryListener;
    public CharSequence retryText = "重新加载";
    public int buttonTextColor = Color.BLACK;
    public float buttonTextSize = 14;

    public Drawable defaultButtonBackground;
    public int buttonWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int buttonHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    public Drawable icon;

    public int paddingTop;
    public int paddingLeft;
    public int paddingRight;
    public int paddingBottom;

    public int height;

    public int iconMargin;
    public int textMargin;

    public int buttonMarginTop;
    public int buttonMarginBottom;
    public int buttonPaddingTop;
    public int buttonPaddingBottom;

    public ErrorConfig(Context context, Handler handler, int what) {
        super(handler, what);

        this.paddingTop = ViewUtils.dpToPx(context, 20);
        // Left, right and bottom padding copy the 20 dp top value once, and the bottom button
        // margin and padding do the same with their top values. Later edits to a top value do not
        // carry over.
        this.paddingLeft = paddingTop;
        this.paddingRight = paddingTop;
        this.paddingBottom = paddingTop;

        // The row defaults to 250 dp tall, with a 20 dp icon margin and a 15 dp text margin.
        this.height = ViewUtils.dpToPx(context, 250);
        this.iconMargin = ViewUtils.dpToPx(context, 20);
        this.textMargin = ViewUtils.dpToPx(context, 15);
        this.defaultButtonBackground = context.getResources().getDrawable(android.R.drawable.btn_default);

        this.buttonMarginTop = ViewUtils.dpToPx(context, 20);
        this.buttonMarginBottom = buttonMarginTop;
        this.buttonPaddingTop = ViewUtils.dpToPx(context, 10);
        this.buttonPaddingBottom = buttonPaddingTop;
    }
}
