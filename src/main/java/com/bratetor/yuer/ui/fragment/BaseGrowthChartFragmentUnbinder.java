/*
 * Releases the chart fragment's bound views. unbind clears mChartView and mResultView and then
 * drops the target, so calling unbind a second time throws IllegalStateException.
 */
package com.bratetor.yuer.ui.fragment;

import butterknife.Unbinder;

public class BaseGrowthChartFragmentUnbinder<T extends BaseGrowthChartFragment> implements Unbinder {
  private T target;


  protected BaseGrowthChartFragmentUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    target = null;
  }

  protected void unbindViews(T target) {
    target.mChartView = null;
    target.mResultView = null;
  }
}
