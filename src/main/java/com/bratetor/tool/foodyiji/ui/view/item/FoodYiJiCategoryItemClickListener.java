/*
 * Opens the food list screen for a category when a category row is tapped. It passes the name and
 * id of the category that the row last bound, which is read at click time.
 */
package com.bratetor.tool.foodyiji.ui.view.item;

import android.view.View;

import com.bratetor.tool.foodyiji.ui.FoodYiJiListActivity;

class FoodYiJiCategoryItemClickListener implements View.OnClickListener {
  final FoodYiJiCategoryItemView itemView;

  FoodYiJiCategoryItemClickListener(FoodYiJiCategoryItemView itemView) {
    this.itemView = itemView;
  }

  @Override
  public void onClick(View view) {
    FoodYiJiListActivity.start(view.getContext(),
        itemView.category.name,
        itemView.category.categoryId);
  }
}
