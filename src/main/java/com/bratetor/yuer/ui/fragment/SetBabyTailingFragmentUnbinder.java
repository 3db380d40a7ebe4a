/*
 * Tears down the tailing picker screen's bindings. unbind calls unbindViews once, which clears
 * mTailingPicker and detaches the ok view's listener, then drops the target. A second unbind
 * throws IllegalStateException.
 */
package com.bratetor.yuer.ui.fragment;

import android.view.View;

import butterknife.Unbinder;

public class SetBabyTailingFragmentUnbinder<T extends SetBabyTailingFragment> implements Unbinder {
  private T target;

  View okView;

  protected SetBabyTailingFragmentUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    target = null;
  }

  protected void unbindViews(T target) {
    target.mTailingPicker = null;

    okView.setOnClickListener(null);
  }
}
