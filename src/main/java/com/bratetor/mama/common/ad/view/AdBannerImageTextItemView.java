/*
 * Renders an image-text ad as a square thumbnail with a caption. Unlike the goods item, it reads
 * only the ad's own picUrl and title, with no goods fallback. AdImageTextClickListener reads
 * adItem from this view to open adUrl.
 */
package com.bratetor.mama.common.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetor.mama.common.R;
import com.bratetor.mama.common.ad.model.AdInfo;
import com.bratetor.mama.common.util.FrescoImageLoader;
import com.bratetor.mama.common.util.ImageUrlUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class AdBannerImageTextItemView extends AdItemView {

    public AdBannerImageTextItemView(Context context) {
        super(context);
        initView();
    }

    public AdBannerImageTextItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private SimpleDraweeView imageView;

    private TextView textView;

    /**
     * Package-private so AdImageTextClickListener can reach it; null until setData is called.
     */
    AdInfo adItem;

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.ad_banner_item_image_text, this);
        imageView = (SimpleDraweeView) findViewById(R.id.image);
        textView = (TextView) findViewById(R.id.text);
        setOnClickListener(new AdImageTextClickListener(this));
    }

    @Override
    public void setData(AdInfo item) {
        this.adItem = item;
        // Uses LinearLayout.LayoutParams here, while the goods item uses
        // RelativeLayout.LayoutParams, matching each inflated layout's root; the width must
        // already be set by the banner.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(getItemWidth(), getItemWidth()));
        // A blank adPicUrl becomes null through ImageUrlUtils and then no image request in
        // FrescoImageLoader.
        FrescoImageLoader.loadImage(imageView, ImageUrlUtils.toThumbnailUrl(adItem.adPicUrl));
        textView.setText(this.adItem.adTitle);
    }
}
