/*
 * Unbinder for BabyGameActivity that nulls the two bound view fields, once only, because the
 * cleared activity reference makes a second unbind throw IllegalStateException.
 */
package com.bratetor.tool.babygame;

import butterknife.Unbinder;

public class BabyGameActivityUnbinder<T extends BabyGameActivity> implements Unbinder {
  private T activity;

  protected BabyGameActivityUnbinder(T activity) {
    this.activity = activity;
  }

  @Override
  public final void unbind() {
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    clearViews(activity);

    activity = null;
  }

  protected void clearViews(T target) {
    target.mTabPageIndicator = null;
    target.mViewPager = null;
  }
}
