/*
 * Base view for banner items: it stores the pixel width that AdBannerView assigns, and subclasses
 * size their images from it. The contract is setItemWidth before setData.
 */
package com.bratetor.mama.common.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bratetor.mama.common.ad.model.AdInfo;

public abstract class AdItemView extends FrameLayout {

    public AdItemView(Context context) {
        super(context);
    }

    public AdItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stays 0 until setItemWidth is called, which would give subclasses a zero-size image.
     */
    private int itemWidth;

    public abstract void setData(AdInfo item);

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public int getItemWidth() {
        return itemWidth;
    }
}
