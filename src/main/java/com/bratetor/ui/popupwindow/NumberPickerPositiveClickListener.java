/*
 * Click handler that the binder attaches to the number popup's positive button. Butter Knife's
 * debounce filters out rapid repeated clicks, and each accepted click goes on to the popup's
 * onPositiveButtonClick.
 */
package com.bratetor.ui.popupwindow;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NumberPickerPositiveClickListener extends DebouncingOnClickListener {
  final NumberPickerPopupWindow$$ViewBinder binder;

  final NumberPickerPopupWindow window;

  NumberPickerPositiveClickListener(NumberPickerPopupWindow$$ViewBinder binder,
      NumberPickerPopupWindow window) {
    this.binder = binder;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    window.onPositiveButtonClick(view);
  }
}
