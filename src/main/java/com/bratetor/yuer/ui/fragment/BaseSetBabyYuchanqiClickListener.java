/*
 * Debounced click handler for the baby form's yuchanqi view. The ButterKnife base class filters
 * out repeat clicks, and each accepted click goes to target.onYuchanqiClick with its view.
 */
package com.bratetor.yuer.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BaseSetBabyYuchanqiClickListener extends DebouncingOnClickListener {
  final com.bratetor.yuer.ui.fragment.BaseSetBabyFragment$$ViewBinder binder;
  final com.bratetor.yuer.ui.fragment.BaseSetBabyFragment target;

  BaseSetBabyYuchanqiClickListener(BaseSetBabyFragment$$ViewBinder binder,
      BaseSetBabyFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onYuchanqiClick(view);
  }
}
