/*
 * Sends debounced taps on the delete view to GrowthUpdateFragment.onDeleteClick, keeping the
 * binder and fragment given at construction.
 */
package com.bratetor.yuer.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GrowthDeleteClickListener extends DebouncingOnClickListener {
  final GrowthUpdateFragment$$ViewBinder binder;
  final GrowthUpdateFragment fragment;

  GrowthDeleteClickListener(GrowthUpdateFragment$$ViewBinder binder, GrowthUpdateFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    fragment.onDeleteClick(v);
  }
}
