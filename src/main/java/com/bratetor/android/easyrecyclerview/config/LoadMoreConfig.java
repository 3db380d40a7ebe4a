/*
 * Default look of the load-more row: background, text colour and size, separate texts for the
 * loading, error and no-more states, and the library's progress drawable. Row height defaults to
 * 60 dp.
 */
package com.bratetor.android.easyrecyclerview.config;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.bratetor.android.easyrecyclerview.R;
import com.bratetor.android.easyrecyclerview.ViewUtils;

public class LoadMoreConfig extends ViewConfig {

    public Drawable background;
    public int backgroundColor = Color.WHITE;

    public int textColor = Color.BLACK;
    public float textSize = 16;
    public CharSequence loadingText = "加载中...";
    public CharSequence errorText = "加载错误，点击重试";
    public CharSequence noMoreText = "无更多内容";

    public Drawable progressDrawable;
    public int progressSize;

    public int progressPadding;

    public int height;

    public LoadMoreConfig(Context context, Handler handler, int what) {
        super(handler, what);

        this.height = ViewUtils.dpToPx(context, 60);
        
        this.progressDrawable = context.getResources().getDrawable(R.drawable.erv_more_progress);
        this.progressSize = ViewUtils.dpToPx(context, 30);
        // Progress padding starts equal to the 30 dp progress size but is a separate field, so
        // either can be changed on its own.
        this.progressPadding = this.progressSize;
    }
}
