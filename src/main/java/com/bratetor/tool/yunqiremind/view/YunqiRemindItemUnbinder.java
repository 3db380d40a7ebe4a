/*
 * Clears, once, the three view fields that the view binder set on a YunqiRemindItemView;
 * subclasses can override unbindViews to clear more.
 */
package com.bratetor.tool.yunqiremind.view;

import butterknife.Unbinder;

public class YunqiRemindItemUnbinder<T extends YunqiRemindItemView> implements Unbinder {
  private T target;

  protected YunqiRemindItemUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    // A second unbind throws, because target is set to null after the first one finishes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);

    this.target = null;
  }

  protected void unbindViews(T target) {
    target.mTitleTextView = null;
    target.mImportantView = null;
    target.mCheckBox = null;
  }
}
