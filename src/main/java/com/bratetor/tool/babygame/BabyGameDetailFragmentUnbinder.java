/*
 * Unbinder for BabyGameDetailFragment that nulls all ten view fields assigned by its view binder.
 * unbind works once, and a repeated call throws IllegalStateException because the fragment
 * reference is cleared afterwards.
 */
package com.bratetor.tool.babygame;

import butterknife.Unbinder;

public class BabyGameDetailFragmentUnbinder<T extends BabyGameDetailFragment> implements Unbinder {
  private T fragment;

  protected BabyGameDetailFragmentUnbinder(T fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void unbind() {
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    clearViews(fragment);

    fragment = null;
  }

  /**
   * Must list every field the binder assigns.
   */
  protected void clearViews(T target) {
    target.mContentRootView = null;
    target.mIntroTextView = null;
    target.mPurposeRootView = null;
    target.mPurposeTextView = null;
    target.mPropertyRootView = null;
    target.mPropertyTextView = null;
    target.mTipRootView = null;
    target.mTipTextView = null;
    target.mStepTextView = null;
    target.mAgeTextView = null;
  }
}
