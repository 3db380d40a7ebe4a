/*
 * Forwards a click on the category_baobao_xihu view to
 * DaichanbaoFragment.onCategoryBaobaoXihuClick, which opens the list for category 4 once the
 * debouncing base lets the click through.
 */
package com.bratetor.tool.daichanbao;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CategoryBaobaoXihuClickListener extends DebouncingOnClickListener {

  final DaichanbaoFragment$$ViewBinder binder;
  final DaichanbaoFragment target;

  CategoryBaobaoXihuClickListener(DaichanbaoFragment$$ViewBinder binder, DaichanbaoFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onCategoryBaobaoXihuClick(view);
  }
}
