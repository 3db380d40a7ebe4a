/*
 * Unbinder for ToolFragment: a single unbind nulls the title strip and pager fields and drops the
 * target, and any second call throws IllegalStateException.
 */
package com.bratetor.tool;

import butterknife.Unbinder;

public class ToolFragmentUnbinder<T extends ToolFragment> implements Unbinder {
  private T target;

  protected ToolFragmentUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    clearFields(target);
    target = null;
  }

  protected void clearFields(T target) {
    target.mPagerTitleStrip = null;
    target.mViewPager = null;
  }
}
