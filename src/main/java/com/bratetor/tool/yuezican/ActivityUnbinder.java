/*
 * Clears the two pager view fields of a YuezicanActivity through unbind; target is nulled after
 * release, so a second unbind call throws IllegalStateException.
 */
package com.bratetor.tool.yuezican;

import butterknife.Unbinder;

/** An unbinder contract that unbinds views when called. */
public class ActivityUnbinder<T extends YuezicanActivity> implements Unbinder {
  private T target;

  protected ActivityUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    releaseFields(target);
    target = null;
  }

  protected void releaseFields(T target) {
    target.mTabPageIndicator = null;
    target.mViewPager = null;
  }
}
