/*
 * Clears the description text view and the four YuezicanView section fields of a YuezicanFragment
 * when unbind runs. Target is nulled afterwards, so calling unbind again throws
 * IllegalStateException instead of releasing twice.
 */
package com.bratetor.tool.yuezican;

import butterknife.Unbinder;

/** An unbinder contract that unbinds views when called. */
public class FragmentUnbinder<T extends YuezicanFragment> implements Unbinder {
  private T target;

  protected FragmentUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    releaseFields(target);
    target = null;
  }

  protected void releaseFields(T target) {
    target.mDescTextView = null;
    target.mZaocanView = null;
    target.mWucanView = null;
    target.mWancanView = null;
    target.mJiacanView = null;
  }
}
