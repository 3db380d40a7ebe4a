/*
 * Forwards a click on the category_baobao_hufu view to
 * DaichanbaoFragment.onCategoryBaobaoHufuClick, which opens the list for category 7 once the
 * debouncing base lets the click through.
 */
package com.bratetor.tool.daichanbao;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CategoryBaobaoHufuClickListener extends DebouncingOnClickListener {

  final DaichanbaoFragment$$ViewBinder binder;
  final DaichanbaoFragment target;

  CategoryBaobaoHufuClickListener(DaichanbaoFragment$$ViewBinder binder, DaichanbaoFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onCategoryBaobaoHufuClick(view);
  }
}
