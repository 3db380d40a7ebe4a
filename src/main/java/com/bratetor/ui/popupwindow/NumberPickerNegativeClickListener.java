/*
 * Click handler that the binder attaches to the number popup's negative button. Butter Knife's
 * debounce filters out rapid repeated clicks, and each accepted click goes on to the popup's
 * onNegativeButtonClick.
 */
package com.bratetor.ui.popupwindow;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NumberPickerNegativeClickListener extends DebouncingOnClickListener {
  final NumberPickerPopupWindow$$ViewBinder binder;

  final NumberPickerPopupWindow window;

  NumberPickerNegativeClickListener(NumberPickerPopupWindow$$ViewBinder binder,
      NumberPickerPopupWindow window) {
    this.binder = binder;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    window.onNegativeButtonClick(view);
  }
}
