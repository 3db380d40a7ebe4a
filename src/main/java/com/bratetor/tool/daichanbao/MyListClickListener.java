/*
 * Forwards a debounced click on the my_list view to DaichanbaoFragment.onMyListClick, which opens
 * the user's own list screen.
 */
package com.bratetor.tool.daichanbao;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyListClickListener extends DebouncingOnClickListener {

  final DaichanbaoFragment$$ViewBinder binder;
  final DaichanbaoFragment target;

  MyListClickListener(DaichanbaoFragment$$ViewBinder binder, DaichanbaoFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onMyListClick(view);
  }
}
