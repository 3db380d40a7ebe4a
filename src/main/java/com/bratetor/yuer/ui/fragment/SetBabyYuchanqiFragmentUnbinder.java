/*
 * Tears down the yuchanqi picker screen's bindings. unbind calls unbindViews once, which clears
 * mDatePicker and detaches the ok view's listener, then drops the target. A second unbind throws
 * IllegalStateException.
 */
package com.bratetor.yuer.ui.fragment;

import android.view.View;

import butterknife.Unbinder;

public class SetBabyYuchanqiFragmentUnbinder<T extends SetBabyYuchanqiFragment> implements Unbinder {
  private T target;

  View okView;

  protected SetBabyYuchanqiFragmentUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    target = null;
  }

  protected void unbindViews(T target) {
    target.mDatePicker = null;

    okView.setOnClickListener(null);
  }
}
