/*
 * Renders a goods ad as a square thumbnail, a title and a price. AdBannerView sets the item width
 * first and then calls setData. Each of picture, title and link prefers the ad's own value and
 * falls back to the nested goods value when the ad value is blank. AdGoodsClickListener reads
 * adItem, getTitle and getUrl back from this view when it is tapped.
 */
package com.bratetor.mama.common.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetor.android.device.StringUtils;
import com.bratetor.mama.common.R;
import com.bratetor.mama.common.ad.model.AdInfo;
import com.bratetor.mama.common.util.FrescoImageLoader;
import com.bratetor.mama.common.util.ImageUrlUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class AdBannerGoodsItemView extends AdItemView {

    public AdBannerGoodsItemView(Context context) {
        super(context);
        initView();
    }

    public AdBannerGoodsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private SimpleDraweeView iconImage;

    private TextView titleText;

    private TextView priceText;

    /**
     * Package-private so AdGoodsClickListener can read it; it stays null until setData runs.
     */
    AdInfo adItem;

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.ad_banner_item_goods, this);
        iconImage = (SimpleDraweeView) findViewById(R.id.icon_image);
        titleText = (TextView) findViewById(R.id.title_text);
        priceText = (TextView) findViewById(R.id.price_text);
        setOnClickListener(new AdGoodsClickListener(this));
    }


    @Override
    public void setData(AdInfo item) {
        this.adItem = item;
        // The image is sized getItemWidth square, so setItemWidth must be called before setData or
        // the image gets zero size.
        iconImage.setLayoutParams(new RelativeLayout.LayoutParams(getItemWidth(), getItemWidth()));
        FrescoImageLoader.loadImage(iconImage, ImageUrlUtils.toThumbnailUrl(getPicUrl()));
        titleText.setText(getTitle());
        // Price always comes from goods, so goods must be non-null for every ad shown here.
        priceText.setText(adItem.goods.price);
    }

    /**
     * For example, a blank adTitle with goods.title "Shoes" returns "Shoes", while a non-blank
     * adTitle always wins.
     */
    final String getTitle() {
        return StringUtils.isBlank(adItem.adTitle) ? adItem.goods.title : adItem.adTitle;
    }

    private String getPicUrl() {
        return StringUtils.isBlank(adItem.adPicUrl) ? adItem.goods.picUrl : adItem.adPicUrl;
    }

    /**
     * Package-private for AdGoodsClickListener; falls back to goods.buyUrl when adUrl is blank.
     */
    final String getUrl() {
        return StringUtils.isBlank(adItem.adUrl) ? adItem.goods.buyUrl : adItem.adUrl;
    }
}
