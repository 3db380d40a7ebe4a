/*
 * Forwards a click on the category_zhuyuan view to DaichanbaoFragment.onCategoryZhuyuanClick,
 * which opens the list for category 1 once the debouncing base lets the click through.
 */
package com.bratetor.tool.daichanbao;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CategoryZhuyuanClickListener extends DebouncingOnClickListener {

  final DaichanbaoFragment$$ViewBinder binder;
  final DaichanbaoFragment target;

  CategoryZhuyuanClickListener(DaichanbaoFragment$$ViewBinder binder, DaichanbaoFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onCategoryZhuyuanClick(view);
  }
}
