/*
 * Click handler that the binder attaches to the date popup's negative button. Butter Knife's
 * DebouncingOnClickListener filters out rapid repeated clicks, and each accepted click goes on to
 * the popup's onNegativeButtonClick.
 */
package com.bratetor.ui.popupwindow;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DatePickerNegativeClickListener extends DebouncingOnClickListener {
  final DatePickerPopupWindow$$ViewBinder binder;

  final DatePickerPopupWindow window;

  DatePickerNegativeClickListener(DatePickerPopupWindow$$ViewBinder binder,
      DatePickerPopupWindow window) {
    this.binder = binder;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    window.onNegativeButtonClick(view);
  }
}
