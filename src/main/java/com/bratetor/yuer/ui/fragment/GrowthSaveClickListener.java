/*
 * Sends debounced taps on the save view to GrowthUpdateFragment.onSaveClick, keeping the binder
 * and fragment given at construction.
 */
package com.bratetor.yuer.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GrowthSaveClickListener extends DebouncingOnClickListener {
  final GrowthUpdateFragment$$ViewBinder binder;
  final GrowthUpdateFragment fragment;

  GrowthSaveClickListener(GrowthUpdateFragment$$ViewBinder binder, GrowthUpdateFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    fragment.onSaveClick(v);
  }
}
