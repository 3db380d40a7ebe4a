/*
 * Drops the view references bound into TaidongActivity; unbind works once, and a second call
 * throws IllegalStateException because the target is already gone.
 */
package com.bratetor.tool.taidong;

import butterknife.Unbinder;

public class TaidongActivityUnbinder<T extends TaidongActivity> implements Unbinder {
  private T target;

  protected TaidongActivityUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    clearViews(target);
    target = null;
  }

  protected void clearViews(T target) {
    target.mPagerTitleStrip = null;
    target.mViewPager = null;
  }
}
