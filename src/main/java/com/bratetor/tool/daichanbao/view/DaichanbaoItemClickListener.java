/*
 * Handles a tap anywhere on a DaichanbaoItemView row: it logs a click event named after the bound
 * entry, then opens the store's goods tag page for that entry's name and tags.
 */
package com.bratetor.tool.daichanbao.view;

import android.view.View;

import com.bratetor.analytics.Analytics;
import com.bratetor.analytics.AnalyticsEvent;
import com.bratetor.analytics.EventParams;
import com.bratetor.mama.store.StoreRouter;

class DaichanbaoItemClickListener implements View.OnClickListener {
    final DaichanbaoItemView owner;

    DaichanbaoItemClickListener(DaichanbaoItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Reads owner.item, which only bindData sets, so the holder must be bound before the row
        // can be tapped.
        Analytics.track(new AnalyticsEvent("daichanbao", new EventParams("click_" + owner.item.name)));
        StoreRouter.openGoodsTag(view.getContext(), owner.item.name, owner.item.tags);
    }
}
