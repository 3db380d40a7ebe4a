/*
 * Debounced click handler for the growth form's date view. The ButterKnife base class filters out
 * repeat clicks, and each accepted click goes to target.onDateClick with its view.
 */
package com.bratetor.yuer.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BaseSetGrowthDateClickListener extends DebouncingOnClickListener {
  final com.bratetor.yuer.ui.fragment.BaseSetGrowthFragment$$ViewBinder binder;
  final com.bratetor.yuer.ui.fragment.BaseSetGrowthFragment target;

  BaseSetGrowthDateClickListener(BaseSetGrowthFragment$$ViewBinder binder,
      BaseSetGrowthFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onDateClick(view);
  }
}
