/*
 * Grid cell for a goods item that shows a thumbnail, a price and a title. init looks up the child
 * views, attaches GoodsItemClickListener and sizes the image. bindData then stores the item in
 * goods, which the click listener reads, and fills the views. For shop type 2 it prefixes the
 * title with the Tmall icon.
 */
package com.bratetor.mama.store.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratetor.android.b.base.Optional;
import com.bratetor.android.device.DeviceInfo;
import com.bratetor.android.device.SpannableHelper;
import com.bratetor.easy.holder.BaseViewHolder;
import com.bratetor.mama.common.model.GoodsItem;
import com.bratetor.mama.common.util.FrescoImageLoader;
import com.bratetor.mama.common.util.ImageUrlUtils;
import com.bratetor.mama.store.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class GoodsItemViewHolder extends BaseViewHolder<GoodsItem> {

    private SimpleDraweeView iconImage;
    private TextView titleText;
    private TextView priceText;

    GoodsItem goods;

    public GoodsItemViewHolder(Context context) {
        // Inflated with no parent, so the layout root's own layout params from the XML are not
        // applied.
        super(context, LayoutInflater.from(context).inflate(R.layout.store_goods_item, null));
    }

    private int itemSize;

    private Drawable tmallIcon;

    @Override
    public void init() {
        super.init();
        iconImage = (SimpleDraweeView) findView(R.id.icon_image);
        titleText = (TextView) findView(R.id.title_text);
        priceText = (TextView) findView(R.id.price_text);

        tmallIcon = getContext().getResources().getDrawable(R.drawable.store_ic_tmall);

        itemView.setOnClickListener(new GoodsItemClickListener(this));

        // 商品Item为正方形
        itemSize = (DeviceInfo.getScreenWidth(getContext()) - getContext().getResources().getDimensionPixelSize(R.dimen.store_goods_item_padding) * 4) / 2;
        // itemSize is half of the width left after four paddings. For example, a 1080 px screen
        // with 12 px padding gives (1080 - 48) / 2 = 516 px. The image's existing params object is
        // changed in place.
        ViewGroup.LayoutParams params = iconImage.getLayoutParams();
        params.width = itemSize;
        params.height = itemSize;

    }

    @Override
    public void bindData(int position, GoodsItem data) {
        this.goods = data;
        FrescoImageLoader.loadImage(iconImage, ImageUrlUtils.toThumbnailUrl(data.picUrl));
        priceText.setText(goods.price);

        if (data.shopType == 2) {
            // The span range 0 to 7 covers the seven-character "[store]" prefix and is handed to
            // SpannableHelper with tmallIcon. An empty Optional falls back to the plain title.
            Optional<SpannableString> spannable = SpannableHelper.image(new SpannableString("[store] " + goods.title), 0, 7, tmallIcon);
            if (spannable.isPresent()) {
                titleText.setText(spannable.get());
            } else {
                titleText.setText(goods.title);
            }
        } else {
            titleText.setText(goods.title);
        }


    }

}
