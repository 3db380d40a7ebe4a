/*
 * Clears the view pager field bound on SetBabyTailingActivity. unbind works once: it sets target
 * to null, so a second call throws IllegalStateException.
 */
package com.bratetor.yuer.ui.activity;

import butterknife.Unbinder;

public class SetBabyTailingUnbinder<T extends SetBabyTailingActivity> implements Unbinder {
  private T target;

  protected SetBabyTailingUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    releaseFields(target);
    target = null;
  }

  /**
   * Overridable so a subclass can also null its own bound fields.
   */
  protected void releaseFields(T target) {
    target.mViewPager = null;
  }
}
