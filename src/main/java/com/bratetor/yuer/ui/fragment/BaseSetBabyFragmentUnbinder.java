/*
 * Tears down the bindings shared by the baby forms. unbind calls unbindViews once and then drops
 * the target, so a second unbind throws IllegalStateException. The subclasses shown extend
 * unbindViews and call super first.
 */
package com.bratetor.yuer.ui.fragment;

import android.view.View;

import butterknife.Unbinder;

public class BaseSetBabyFragmentUnbinder<T extends BaseSetBabyFragment> implements Unbinder {
  private T target;

  View birthdayView, sexBoyView, sexGirlView, yuchanqiView, tailingView;

  protected BaseSetBabyFragmentUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    target = null;
  }

  /**
   * Each clickable view loses its listener and its matching fragment field is nulled.
   * mNameEditText and mSetYuchanqiTipView have no listener here, so only their fields are cleared.
   */
  protected void unbindViews(T target) {
    target.mNameEditText = null;

    birthdayView.setOnClickListener(null);
    target.mBirthdayEditText = null;

    sexBoyView.setOnClickListener(null);
    target.mSexBoy = null;

    sexGirlView.setOnClickListener(null);
    target.mSexGirl = null;

    target.mSetYuchanqiTipView = null;
    yuchanqiView.setOnClickListener(null);
    target.mSetYuchanqiToggleView = null;

    tailingView.setOnClickListener(null);
    target.mTailingEditText = null;
  }
}
