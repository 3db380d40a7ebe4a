/*
 * Debounced click handler for the add-growth form's save button. Each accepted click is passed,
 * with its view, to target.onSaveClick.
 */
package com.bratetor.yuer.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GrowthAddSaveClickListener extends DebouncingOnClickListener {
  final com.bratetor.yuer.ui.fragment.GrowthAddFragment$$ViewBinder binder;
  final com.bratetor.yuer.ui.fragment.GrowthAddFragment target;

  GrowthAddSaveClickListener(GrowthAddFragment$$ViewBinder binder, GrowthAddFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onSaveClick(view);
  }
}
