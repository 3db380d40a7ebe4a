/*
 * Forwards taps on the bound next view to BabyAddFragment.onNextClick through ButterKnife's
 * debouncing listener, so a burst of quick repeated taps results in a single call.
 */
package com.bratetor.yuer.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BabyAddNextClickListener extends DebouncingOnClickListener {
  final BabyAddFragment$$ViewBinder binder;
  final BabyAddFragment fragment;

  BabyAddNextClickListener(BabyAddFragment$$ViewBinder binder, BabyAddFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    fragment.onNextClick(v);
  }
}
