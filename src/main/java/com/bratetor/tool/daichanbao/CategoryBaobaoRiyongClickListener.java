/*
 * Forwards a click on the category_baobao_riyong view to
 * DaichanbaoFragment.onCategoryBaobaoRiyongClick, which opens the list for category 5 once the
 * debouncing base lets the click through.
 */
package com.bratetor.tool.daichanbao;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CategoryBaobaoRiyongClickListener extends DebouncingOnClickListener {

  final DaichanbaoFragment$$ViewBinder binder;
  final DaichanbaoFragment target;

  CategoryBaobaoRiyongClickListener(DaichanbaoFragment$$ViewBinder binder, DaichanbaoFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onCategoryBaobaoRiyongClick(view);
  }
}
