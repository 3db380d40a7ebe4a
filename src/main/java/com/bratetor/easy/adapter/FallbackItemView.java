/*
 * Empty row view that EasyAdapter substitutes when its item view class cannot be built; setData
 * ignores the item.
 */
package com.bratetor.easy.adapter;

import android.content.Context;

class FallbackItemView extends TemplateItemView {

    final EasyAdapter adapter;

    public FallbackItemView(EasyAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public void setData(Object data, int position) {

    }

}
