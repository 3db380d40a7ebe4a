/*
 * Debounced click handler for the growth screen's add button. Each accepted click is passed, with
 * its view, to target.onAddClick.
 */
package com.bratetor.yuer.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GrowthFragmentAddClickListener extends DebouncingOnClickListener {
  final com.bratetor.yuer.ui.fragment.GrowthFragment$$ViewBinder binder;
  final com.bratetor.yuer.ui.fragment.GrowthFragment target;

  GrowthFragmentAddClickListener(GrowthFragment$$ViewBinder binder, GrowthFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onAddClick(view);
  }
}
