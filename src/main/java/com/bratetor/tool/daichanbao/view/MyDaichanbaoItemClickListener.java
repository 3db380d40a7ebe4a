/*
 * Handles a tap on a MyDaichanbaoItemView row. It logs a click event, then looks up the catalog
 * entry for the bound state's id to get its tags, and opens the store's goods tag page with them.
 */
package com.bratetor.tool.daichanbao.view;

import android.view.View;

import com.bratetor.analytics.Analytics;
import com.bratetor.analytics.AnalyticsEvent;
import com.bratetor.analytics.EventParams;
import com.bratetor.mama.store.StoreRouter;
import com.bratetor.tool.daichanbao.model.DaichanbaoEntry;

class MyDaichanbaoItemClickListener implements View.OnClickListener {
    final MyDaichanbaoItemView owner;

    MyDaichanbaoItemClickListener(MyDaichanbaoItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Analytics.track(new AnalyticsEvent("daichanbao", new EventParams("myclick_" + owner.item.name)));
        // If the map is missing or has no entry for the id, the tap only logs the event and opens
        // nothing.
        if (owner.itemsById != null) {
            DaichanbaoEntry entry = owner.itemsById.get(owner.item.stateId);
            if (entry != null) {
                StoreRouter.openGoodsTag(view.getContext(), owner.item.name, entry.tags);
            }
        }
    }
}
