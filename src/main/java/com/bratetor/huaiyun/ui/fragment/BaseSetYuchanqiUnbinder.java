/*
 * Clears the period view reference set by the view binder; unbind may run only once, and
 * subclasses extend clearFields to null their own fields.
 */
package com.bratetor.huaiyun.ui.fragment;

import butterknife.Unbinder;

public class BaseSetYuchanqiUnbinder<T extends BaseSetYuchanqiFragment> implements Unbinder {
  private T target;

  protected BaseSetYuchanqiUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    clearFields(target);
    target = null;
  }

  protected void clearFields(T target) {
    target.mPeriodEditText = null;
  }
}
