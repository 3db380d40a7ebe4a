/*
 * Forwards a click on the category_baobao_weiyang view to
 * DaichanbaoFragment.onCategoryBaobaoWeiyangClick, which opens the list for category 6 once the
 * debouncing base lets the click through.
 */
package com.bratetor.tool.daichanbao;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CategoryBaobaoWeiyangClickListener extends DebouncingOnClickListener {

  final DaichanbaoFragment$$ViewBinder binder;
  final DaichanbaoFragment target;

  CategoryBaobaoWeiyangClickListener(DaichanbaoFragment$$ViewBinder binder, DaichanbaoFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onCategoryBaobaoWeiyangClick(view);
  }
}
