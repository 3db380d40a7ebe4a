/*
 * Routes OK button taps to the fragment's onOkClick. The debouncing base class passes taps to
 * doClick but drops repeats that arrive too quickly one after another.
 */
package com.bratetor.tool.nannv;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TangshaiOkClickListener extends DebouncingOnClickListener {
  final TangshaiActivity$TangshaiFragment$$ViewBinder binder;
  final TangshaiActivity.TangshaiFragment fragment;

  TangshaiOkClickListener(TangshaiActivity$TangshaiFragment$$ViewBinder binder, TangshaiActivity.TangshaiFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onOkClick(view);
  }
}
