/*
 * Clears the view fields and the click listener that a GrowthFragment binding set; unbind works
 * once, then forgets the target so a second call throws IllegalStateException.
 */
package com.bratetor.yuer.ui.fragment;

import android.view.View;

import butterknife.Unbinder;

public class GrowthFragmentUnbinder<T extends GrowthFragment> implements Unbinder {
  private T target;

  View clickView;

  protected GrowthFragmentUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    unbindFields(target);

    target = null;
  }

  protected void unbindFields(T target) {
    target.mPagerTitleStrip = null;
    target.mViewPager = null;
    // clickView has to be assigned by the binder before unbind runs, otherwise this line throws
    // NullPointerException.
    clickView.setOnClickListener(null);
    target.mAddButton = null;
  }
}
