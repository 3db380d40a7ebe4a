/*
 * Lays out at most two ad items side by side across the screen width, with 15dp side padding and a
 * 10dp gap. The item width is computed once from the screen width at construction. setData
 * rebuilds the children from a list, picking a goods or image-text view per item, and hands each
 * view its width before its data.
 */
package com.bratetor.mama.common.ad.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bratetor.android.device.DensityUtils;
import com.bratetor.android.device.DeviceInfo;
import com.bratetor.mama.common.ad.model.AdInfo;

import java.util.List;

public class AdBannerView extends LinearLayout {

    public AdBannerView(Context context) {
        super(context);
        setupLayout();
    }

    public AdBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLayout();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public AdBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupLayout();
    }

    private int itemWidth;

    private void setupLayout() {
        setOrientation(LinearLayout.HORIZONTAL);
        int padding = DensityUtils.dpToPx(getContext(), 15.0F);
        setPadding(padding, 0, padding, 0);
        int screenWidth = DeviceInfo.getScreenWidth(getContext());
        // Two items share what remains after both paddings and the gap; e.g., a 1080px screen at
        // density 3 gives (1080 - 30 - 90) / 2 = 480px per item.
        itemWidth = (screenWidth - DensityUtils.dpToPx(getContext(), 10.0F) - padding * 2) / 2;
    }

    /**
     * The list must hold at least one item, since get(0) runs unconditionally; items past the
     * second are ignored.
     */
    public void setData(List<AdInfo> data) {
        // Clearing first lets repeated calls replace the items instead of appending to them.
        removeAllViews();
        addView(createItemView(data.get(0)));
        if (data.size() > 1) {
            // A blank 10dp-wide view acts as the gap between the two items; it is only added when
            // a second item exists.
            addView(new View(getContext()), new LayoutParams(DensityUtils.dpToPx(getContext(), 10.0F), LayoutParams.WRAP_CONTENT));
            addView(createItemView(data.get(1)));
        }
    }

    private AdItemView createItemView(AdInfo item) {
        AdItemView itemView;
        if (item.adType == AdInfo.TYPE_GOODS) {
            itemView = new AdBannerGoodsItemView(getContext());
        } else {
            itemView = new AdBannerImageTextItemView(getContext());
        }
        itemView.setLayoutParams(new LayoutParams(itemWidth, LayoutParams.WRAP_CONTENT));
        // Must precede setData, because setData sizes the image from getItemWidth.
        itemView.setItemWidth(itemWidth);
        itemView.setData(item);
        return itemView;
    }
}
