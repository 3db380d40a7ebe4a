/*
 * Opens a tapped goods item in the store browser and records analytics, choosing the browser flag
 * and the events by the item's type. The holder's goods is read at tap time, so it reflects the
 * last bindData call.
 */
package com.bratetor.mama.store.ui.view;

import android.view.View;

import com.bratetor.analytics.Analytics;
import com.bratetor.analytics.AnalyticsEvent;
import com.bratetor.analytics.EventParams;
import com.bratetor.mama.common.PageRouter;
import com.bratetor.mama.store.R;

class GoodsItemClickListener implements View.OnClickListener {

    final GoodsItemViewHolder holder;

    GoodsItemClickListener(GoodsItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // Types other than 0 and 1 open nothing and track nothing.
        if (holder.goods.type == 0) {
            PageRouter.openStoreBrowser(v.getContext(), v.getContext().getString(R.string.store_buy_taobao_title), holder.goods.buyUrl, true, holder.goods.itemId, holder.goods.shopType);

            // Spreads clicks over numbered event names. For example, a hashCode of 25 gives 25 %
            // 11 = 3, so the event is store_goods_click3.
            int index = Math.abs(holder.goods.itemId.hashCode()) % 11;
            Analytics.track(new AnalyticsEvent("store_goods_click" + index, new EventParams(holder.goods.itemId)));

            Analytics.track(new AnalyticsEvent("store_goods_total_click"));
        } else if (holder.goods.type == 1) {
            PageRouter.openStoreBrowser(v.getContext(), v.getContext().getString(R.string.store_buy_taobao_title), holder.goods.buyUrl, false, holder.goods.itemId, holder.goods.shopType);
            Analytics.track(new AnalyticsEvent("store_goods_recommend_click", new EventParams(holder.goods.itemId)));
        }


    }
}
