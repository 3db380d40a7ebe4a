/*
 * Debounced click handler for the baby form's boy option. The ButterKnife base class filters out
 * repeat clicks, and each accepted click goes to target.OnSexBoyClick with its view.
 */
package com.bratetor.yuer.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BaseSetBabySexBoyClickListener extends DebouncingOnClickListener {
  final com.bratetor.yuer.ui.fragment.BaseSetBabyFragment$$ViewBinder binder;
  final com.bratetor.yuer.ui.fragment.BaseSetBabyFragment target;

  BaseSetBabySexBoyClickListener(BaseSetBabyFragment$$ViewBinder binder,
      BaseSetBabyFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.OnSexBoyClick(view);
  }
}
