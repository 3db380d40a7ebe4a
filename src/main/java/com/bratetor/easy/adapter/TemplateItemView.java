package com.bratetor.easy.adapter;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A list row that shows one item; EasyAdapter creates it through its (Context) constructor and
 * calls setData for each position it shows.
 */
public abstract class TemplateItemView<T> extends FrameLayout {

    public TemplateItemView(Context context) {
        super(context);
    }

    public abstract void setData(T data, int position);
}
