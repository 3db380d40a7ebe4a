/*
 * Toggles a tapped tag chip and reports the new state to the header's OnTagCheckedListener, if one
 * is set. It then tracks the tap with the tag name and the header's category id and name.
 */
package com.bratetor.mama.store.ui.view;

import android.view.View;

import com.bratetor.analytics.Analytics;
import com.bratetor.analytics.AnalyticsEvent;
import com.bratetor.analytics.EventParams;

class TagClickListener implements View.OnClickListener {

    final StoreGoodsHeaderView header;

    TagClickListener(StoreGoodsHeaderView header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        StoreTagView view = (StoreTagView) v;
        view.setChecked(!view.isChecked());
        if (header.listener != null) {
            header.listener.onTagChecked(view.getData().tagId, view.isChecked());
        }

        EventParams params = new EventParams(view.getData().tagName);
        // header.data is non-null here, since setData creates chips only after a null check on it.
        params.put("category_id", "" + header.data.id);
        params.put("category_name", header.data.name);
        Analytics.track(new AnalyticsEvent("store_goods_tag_click", params));
    }
}
