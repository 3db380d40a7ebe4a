/*
 * Debounced click handler for the baby-info screen's save button. The ButterKnife base class
 * filters out repeat clicks, and each accepted click goes to target.onSaveClick with its view.
 */
package com.bratetor.yuer.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetBabyInfoFragmentSaveClickListener extends DebouncingOnClickListener {
  final com.bratetor.yuer.ui.fragment.SetBabyInfoFragment$$ViewBinder binder;
  final com.bratetor.yuer.ui.fragment.SetBabyInfoFragment target;

  SetBabyInfoFragmentSaveClickListener(SetBabyInfoFragment$$ViewBinder binder,
      SetBabyInfoFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onSaveClick(view);
  }
}
