/*
 * Debounced click handler for the update screen's delete button. Each click it accepts is passed
 * on, with its view, to target.onDeleteClick.
 */
package com.bratetor.yuer.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BabyUpdateDeleteClickListener extends DebouncingOnClickListener {
  /**
   * Binder that created this listener; it is kept alongside the target.
   */
  final com.bratetor.yuer.ui.fragment.BabyUpdateFragment$$ViewBinder binder;
  final com.bratetor.yuer.ui.fragment.BabyUpdateFragment target;

  BabyUpdateDeleteClickListener(BabyUpdateFragment$$ViewBinder binder, BabyUpdateFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onDeleteClick(view);
  }
}
