/*
 * Handles a tap on one of a YuezicanView's six image slots. It opens that slot's recipe through
 * CookbookDetailActivity.start and tracks a cookbook analytics event carrying the recipe name. The
 * tapped view's id picks a slot index from 0 to 5, which is looked up in the recipes list that
 * YuezicanView.setData stored.
 */
package com.bratetor.tool.yuezican;

import android.view.View;

import com.bratetor.analytics.Analytics;
import com.bratetor.analytics.AnalyticsEvent;
import com.bratetor.analytics.EventCategory;
import com.bratetor.analytics.EventParams;
import com.bratetor.android.util.collection.CacheTypeMaps;
import com.bratetor.tool.cookbook.CookbookDetailActivity;
import com.bratetor.tool.cookbook.recipe.Recipe;

import java.util.HashMap;

class ItemClickListener implements View.OnClickListener {
    final YuezicanView yuezicanView;

    ItemClickListener(YuezicanView yuezicanView) {
        this.yuezicanView = yuezicanView;
    }

    @Override
    public void onClick(View v) {
        // recipes stays null until setData has run, so taps before then do nothing.
        if (yuezicanView.recipes != null) {
            int index = 0;
            if (v.getId() == R.id.image_view_1) {
                index = 0;
            } else if (v.getId() == R.id.image_view_2) {
                index = 1;
            } else if (v.getId() == R.id.image_view_3) {
                index = 2;
            } else if (v.getId() == R.id.image_view_4) {
                index = 3;
            } else if (v.getId() == R.id.image_view_5) {
                index = 4;
            } else if (v.getId() == R.id.image_view_6) {
                index = 5;
            }
            // The list may hold fewer than six recipes. With two recipes, a tap on image_view_3
            // gives index 2, which fails this check and is ignored.
            if (index < yuezicanView.recipes.size()) {

                Recipe recipe = yuezicanView.recipes.get(index);
                CookbookDetailActivity.start(v.getContext(), recipe);

                //统计
                HashMap<String, String> attr = CacheTypeMaps.newMap();
                attr.put("name", recipe.name);
                attr.put("category", "1");
                AnalyticsEvent event = new AnalyticsEvent("cookbook", new EventParams(attr), EventCategory.ListItem);
                Analytics.track(event);
            }
        }
    }
}
