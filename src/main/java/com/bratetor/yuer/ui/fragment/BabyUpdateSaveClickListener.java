/*
 * Debounced click handler for the update screen's save button. The ButterKnife base class filters
 * out repeat clicks before doClick passes the view to target.onSaveClick.
 */
package com.bratetor.yuer.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BabyUpdateSaveClickListener extends DebouncingOnClickListener {
  final com.bratetor.yuer.ui.fragment.BabyUpdateFragment$$ViewBinder binder;
  final com.bratetor.yuer.ui.fragment.BabyUpdateFragment target;

  BabyUpdateSaveClickListener(BabyUpdateFragment$$ViewBinder binder, BabyUpdateFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onSaveClick(view);
  }
}
