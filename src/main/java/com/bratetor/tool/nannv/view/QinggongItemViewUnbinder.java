/*
 * Undoes a QinggongItemView's view bindings once: unbind nulls the label and month view fields,
 * then drops the target so a second call throws.
 */
package com.bratetor.tool.nannv.view;

import butterknife.Unbinder;

public class QinggongItemViewUnbinder<T extends QinggongItemView> implements Unbinder {
  private T target;

  protected QinggongItemViewUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    clearFields(target);
    target = null;
  }

  /**
   * Protected so subclasses can clear extra fields; unbind calls it only while target is non-null.
   */
  protected void clearFields(T target) {
    target.mLabelTextView = null;
    target.mMonth1ImageView = null;
    target.mMonth2ImageView = null;
    target.mMonth3ImageView = null;
    target.mMonth4ImageView = null;
    target.mMonth5ImageView = null;
    target.mMonth6ImageView = null;
    target.mMonth7ImageView = null;
    target.mMonth8ImageView = null;
    target.mMonth9ImageView = null;
    target.mMonth10ImageView = null;
    target.mMonth11ImageView = null;
    target.mMonth12ImageView = null;
  }
}
