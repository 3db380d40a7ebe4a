/*
 * Undoes the Tangshai binding once: it nulls the two input fields and removes the OK button's
 * click listener. It then drops its target, so a second unbind throws IllegalStateException.
 */
package com.bratetor.tool.nannv;

import android.view.View;

import butterknife.Unbinder;

/**
 * Clears the view bindings and click handler of {@link TangshaiActivity.TangshaiFragment}.
 */
public class TangshaiFragmentUnbinder<T extends TangshaiActivity.TangshaiFragment> implements Unbinder {
  private T target;

  /**
   * Set by the binder after construction; unbindViews expects it to be non-null.
   */
  View view3;

  protected TangshaiFragmentUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);

    target = null;
  }

  protected void unbindViews(T target) {
    target.mAFPEdit = null;
    target.mHCGEdit = null;

    view3.setOnClickListener(null);
  }
}
