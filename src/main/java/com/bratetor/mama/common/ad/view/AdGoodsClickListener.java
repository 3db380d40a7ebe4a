/*
 * Handles taps on a goods ad item: builtinOpen picks between the in-app store browser and
 * LinkUtils.openBrowser. A click event is then logged with the goods item id. The URL and title
 * come from the item view's fallback getters, so blank ad fields are replaced by goods fields.
 */
package com.bratetor.mama.common.ad.view;

import android.view.View;

import com.bratetor.analytics.Analytics;
import com.bratetor.analytics.AnalyticsEvent;
import com.bratetor.mama.common.PageRouter;
import com.bratetor.mama.common.R;
import com.bratetor.mama.common.util.LinkUtils;

class AdGoodsClickListener implements View.OnClickListener {

    final AdBannerGoodsItemView itemView;

    AdGoodsClickListener(AdBannerGoodsItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        if (itemView.adItem.builtinOpen) {
            // This path also passes the goods itemId and shopType, so goods must be non-null here.
            PageRouter.openStoreBrowser(
                    v.getContext(),
                    v.getContext().getString(R.string.ad_buy_taobao_title),
                    itemView.getUrl(),
                    false,
                    itemView.adItem.goods.itemId,
                    itemView.adItem.goods.shopType);
        } else {
            LinkUtils.openBrowser(
                    v.getContext(),
                    itemView.getTitle(),
                    itemView.getUrl());
        }
        // Logged after either branch, and also keyed by goods.itemId, even when the ad supplied
        // its own URL.
        Analytics.onEvent(new AnalyticsEvent("ad_click", itemView.adItem.goods.itemId));
    }
}
