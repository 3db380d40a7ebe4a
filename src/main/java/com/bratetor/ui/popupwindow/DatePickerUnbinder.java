/*
 * Undoes a DatePickerPopupWindow binding. unbind nulls the window's view fields and removes the
 * click listeners from the two button views that the binder recorded. It then drops the window, so
 * a second call throws IllegalStateException.
 */
package com.bratetor.ui.popupwindow;

import android.view.View;

import butterknife.Unbinder;

public class DatePickerUnbinder<T extends DatePickerPopupWindow> implements Unbinder {
  private T window;

  View negativeButton;
  View positiveButton;

  protected DatePickerUnbinder(T window) {
    this.window = window;
  }

  @Override public final void unbind() {
    if (window == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(window);
    window = null;
  }

  protected void unbindViews(T window) {
    window.mTitleTextView = null;

    // These button references are set only by bind, so unbind is valid only after a completed
    // bind.
    negativeButton.setOnClickListener(null);
    window.mNegativeButton = null;
    positiveButton.setOnClickListener(null);
    window.mPositiveButton = null;

    window.mDatePicker = null;
  }
}
