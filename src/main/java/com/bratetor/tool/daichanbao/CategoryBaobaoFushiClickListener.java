/*
 * Forwards a click on the category_baobao_fushi view to
 * DaichanbaoFragment.onCategoryBaobaoFushiClick, which opens the list for category 8 once the
 * debouncing base lets the click through.
 */
package com.bratetor.tool.daichanbao;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CategoryBaobaoFushiClickListener extends DebouncingOnClickListener {

  final DaichanbaoFragment$$ViewBinder binder;
  final DaichanbaoFragment target;

  CategoryBaobaoFushiClickListener(DaichanbaoFragment$$ViewBinder binder, DaichanbaoFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onCategoryBaobaoFushiClick(view);
  }
}
