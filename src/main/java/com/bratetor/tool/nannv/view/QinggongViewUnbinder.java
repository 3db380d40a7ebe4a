/*
 * Clears a QinggongView's bound fields once and detaches the OK button's click listener; a second
 * unbind throws.
 */
package com.bratetor.tool.nannv.view;

import android.view.View;

import butterknife.Unbinder;

public class QinggongViewUnbinder<T extends QinggongView> implements Unbinder {
  private T target;

  View okButton;

  protected QinggongViewUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    clearFields(target);
    target = null;
  }

  protected void clearFields(T target) {
    target.mBirthdayRadioGroup = null;
    target.mHuaiyunDateRadioGroup = null;
    target.mBirthdayEditText = null;
    target.mHuaiyunDateEditText = null;

    // Removing the listener stops later clicks from reaching onOkClick after its fields are
    // nulled.
    okButton.setOnClickListener(null);
  }
}
