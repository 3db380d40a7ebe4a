/*
 * Default look of a loading indicator: background, text and default text, the library's progress
 * drawable, and a 75 dp height.
 */
package com.bratetor.android.easyrecyclerview.config;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.bratetor.android.easyrecyclerview.R;
import com.bratetor.android.easyrecyclerview.ViewUtils;

public class LoadingConfig extends ViewConfig {

    public Drawable background;
    public int backgroundColor = Color.WHITE;

    public int textColor = Color.BLACK;
    public float textSize = 16;
    public CharSequence loadingText = "加载中...";

    public Drawable progressDrawable;

    public int height;
    public int minHeight;

    public LoadingConfig(Context context, Handler handler, int what) {
        super(handler, what);

        this.progressDrawable = context.getResources().getDrawable(R.drawable.erv_more_progress);
        this.height = ViewUtils.dpToPx(context, 75);
        // The minimum height is copied from the 75 dp height once, so later edits to height do not
        // change it.
        this.minHeight = height;
    }
}
