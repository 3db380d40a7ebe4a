/*
 * Releases the detail fragment's bound views once: unbind nulls all twelve view fields and then
 * drops its own reference to the target.
 */
package com.bratetor.tool.foodyiji.ui;

import butterknife.Unbinder;

public class DetailFragmentUnbinder<T extends FoodYiJiDetailActivity.FoodYiJiDetailFragment>
        implements Unbinder {

  private T target;

  protected DetailFragmentUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    // A second unbind finds target null and throws instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    releaseViews(target);
    target = null;
  }

  /**
   * This must clear every field that the detail view binder sets.
   */
  protected void releaseViews(T target) {
    target.mContentRootView = null;
    target.mIconImageView = null;
    target.mBiemingRootView = null;
    target.mBiemingTextView = null;
    target.mYunfuTypeTextView = null;
    target.mYunfuTextView = null;
    target.mYueziTypeTextView = null;
    target.mYueziTextView = null;
    target.mBuruTypeTextView = null;
    target.mBuruTextView = null;
    target.mYingerTypeTextView = null;
    target.mYingerTextView = null;
  }
}
