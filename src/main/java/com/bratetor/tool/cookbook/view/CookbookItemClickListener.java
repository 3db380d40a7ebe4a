/*
 * Handles a tap on a recipe cell: it opens the detail screen for the holder's recipe, then records
 * an analytics event carrying the recipe name and category id as strings.
 */
package com.bratetor.tool.cookbook.view;

import android.view.View;

import com.bratetor.analytics.Analytics;
import com.bratetor.analytics.AnalyticsEvent;
import com.bratetor.analytics.EventCategory;
import com.bratetor.analytics.EventParams;
import com.bratetor.android.util.collection.CacheTypeMaps;
import com.bratetor.tool.cookbook.CookbookDetailActivity;

import java.util.HashMap;

class CookbookItemClickListener implements View.OnClickListener {

  final CookbookItemView holder;

  CookbookItemClickListener(CookbookItemView holder) {
    this.holder = holder;
  }

  @Override
  public void onClick(View view) {
    // The recipe is read from the holder at click time, so a recycled holder reports whichever
    // recipe was bound to it last.
    CookbookDetailActivity.start(view.getContext(), holder.recipe);

    HashMap<String, String> params = CacheTypeMaps.newHashMap();
    params.put("name", holder.recipe.name);
    // categoryId stays 0 unless setExtraData got a non-null map, and String.valueOf turns an id
    // such as 12 into "12".
    params.put("category", String.valueOf(holder.categoryId));
    Analytics.track(new AnalyticsEvent("cookbook", new EventParams(params), EventCategory.ListItem));
  }
}
