/*
 * Shows one item's image, loaded through FrescoImageLoader from its URL, with the item's name.
 * setImageWidth gives the image a square size.
 */
package com.bratetor.huaiyun.ui.view.item;

import android.content.Context;
import android.feiben.inject.ViewInjector;
import android.feiben.inject.annotation.InjectView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bratetor.R;
import com.bratetor.huaiyun.model.ItemData;
import com.bratetor.mama.common.util.FrescoImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

public class NecessaryItemView extends FrameLayout {
    @InjectView(R.id.image)
    SimpleDraweeView imageView;

    @InjectView(R.id.item_name)
    TextView nameText;

    public NecessaryItemView(Context context) {
        super(context);
        init();
    }

    public NecessaryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_necessary, this);
        ViewInjector.inject(this);
    }

    /**
     * Sets width and height to the same value for a square image. The params object is edited in
     * place, so it must already exist, as it does once the image sits in the inflated layout. The
     * new size is applied at the next layout pass.
     */
    public void setImageWidth(int width) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = width;
        params.height = width;
    }

    /**
     * Loading from the URL is left to FrescoImageLoader; the name is set directly.
     */
    public void setData(final ItemData data) {
        FrescoImageLoader.loadImage(imageView, data.imageUrl);
        nameText.setText(data.name);
    }
}
