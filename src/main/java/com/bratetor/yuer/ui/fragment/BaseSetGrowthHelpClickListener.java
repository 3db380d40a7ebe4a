/*
 * Debounced click handler for the growth form's help view. The ButterKnife base class filters out
 * repeat clicks, and each accepted click goes to target.onHelpClick with its view.
 */
package com.bratetor.yuer.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BaseSetGrowthHelpClickListener extends DebouncingOnClickListener {
  final com.bratetor.yuer.ui.fragment.BaseSetGrowthFragment$$ViewBinder binder;
  final com.bratetor.yuer.ui.fragment.BaseSetGrowthFragment target;

  BaseSetGrowthHelpClickListener(BaseSetGrowthFragment$$ViewBinder binder,
      BaseSetGrowthFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onHelpClick(view);
  }
}
