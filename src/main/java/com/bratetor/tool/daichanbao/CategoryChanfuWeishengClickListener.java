/*
 * Forwards a click on the category_chanfu_weisheng view to
 * DaichanbaoFragment.onCategoryChanfuWeishengClick, which opens the list for category 3 once the
 * debouncing base lets the click through.
 */
package com.bratetor.tool.daichanbao;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CategoryChanfuWeishengClickListener extends DebouncingOnClickListener {

  final DaichanbaoFragment$$ViewBinder binder;
  final DaichanbaoFragment target;

  CategoryChanfuWeishengClickListener(DaichanbaoFragment$$ViewBinder binder, DaichanbaoFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onCategoryChanfuWeishengClick(view);
  }
}
