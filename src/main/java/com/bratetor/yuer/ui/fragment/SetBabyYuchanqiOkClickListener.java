/*
 * Debounced click handler for the yuchanqi picker's ok view. The ButterKnife base class filters
 * out repeat clicks, and each accepted click goes to target.onOkClick with its view.
 */
package com.bratetor.yuer.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetBabyYuchanqiOkClickListener extends DebouncingOnClickListener {
  final com.bratetor.yuer.ui.fragment.SetBabyYuchanqiFragment$$ViewBinder binder;
  final com.bratetor.yuer.ui.fragment.SetBabyYuchanqiFragment target;

  SetBabyYuchanqiOkClickListener(SetBabyYuchanqiFragment$$ViewBinder binder,
      SetBabyYuchanqiFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onOkClick(view);
  }
}
