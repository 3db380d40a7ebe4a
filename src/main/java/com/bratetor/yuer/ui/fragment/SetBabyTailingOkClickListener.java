/*
 * Debounced click handler for the tailing picker's ok view. The ButterKnife base class filters out
 * repeat clicks, and each accepted click goes to target.onOkClick with its view.
 */
package com.bratetor.yuer.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetBabyTailingOkClickListener extends DebouncingOnClickListener {
  final com.bratetor.yuer.ui.fragment.SetBabyTailingFragment$$ViewBinder binder;
  final com.bratetor.yuer.ui.fragment.SetBabyTailingFragment target;

  SetBabyTailingOkClickListener(SetBabyTailingFragment$$ViewBinder binder,
      SetBabyTailingFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onOkClick(view);
  }
}
