/*
 * On a food row tap, records an analytics event named food_yiji under the list-item category with
 * the food name as its parameter. It then opens that food's detail screen by name and id, reading
 * the item the row last bound.
 */
package com.bratetor.tool.foodyiji.ui.view.item;

import android.view.View;

import com.bratetor.analytics.Analytics;
import com.bratetor.analytics.AnalyticsEvent;
import com.bratetor.analytics.EventCategory;
import com.bratetor.analytics.EventParams;
import com.bratetor.tool.foodyiji.util.FoodYiJiUtils;

class FoodYiJiItemClickListener implements View.OnClickListener {
  final FoodYiJiItemView itemView;

  FoodYiJiItemClickListener(FoodYiJiItemView itemView) {
    this.itemView = itemView;
  }

  @Override
  public void onClick(View view) {
    Analytics.track(new AnalyticsEvent("food_yiji",
        new EventParams(itemView.item.foodName), EventCategory.ListItem));
    FoodYiJiUtils.startDetail(view.getContext(), itemView.item.foodName, itemView.item.foodId);
  }
}
