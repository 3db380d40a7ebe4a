/*
 * Forwards a click on the category_chanfu_huli view to
 * DaichanbaoFragment.onCategoryChanfuHuliClick, which opens the list for category 2 once the
 * debouncing base lets the click through.
 */
package com.bratetor.tool.daichanbao;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CategoryChanfuHuliClickListener extends DebouncingOnClickListener {

  final DaichanbaoFragment$$ViewBinder binder;
  final DaichanbaoFragment target;

  CategoryChanfuHuliClickListener(DaichanbaoFragment$$ViewBinder binder, DaichanbaoFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onCategoryChanfuHuliClick(view);
  }
}
