/*
 * Tears down the growth form's bindings. unbind calls unbindViews once and then drops the target,
 * so a second call throws IllegalStateException.
 */
package com.bratetor.yuer.ui.fragment;

import android.view.View;

import butterknife.Unbinder;

public class BaseSetGrowthFragmentUnbinder<T extends BaseSetGrowthFragment> implements Unbinder {
  private T target;

  View dateView, helpView;

  protected BaseSetGrowthFragmentUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    target = null;
  }

  /**
   * Listeners are removed from the date and help views, and the date, height and weight field
   * references are nulled.
   */
  protected void unbindViews(T target) {
    dateView.setOnClickListener(null);
    target.mDateEditText = null;
    target.mHeightEditText = null;
    target.mWeightEditText = null;

    helpView.setOnClickListener(null);
  }
}
