/*
 * Wires a NumberPickerPopupWindow to its inflated views. bind finds each required view in the
 * source by id, casts it into the matching window field and attaches debounced click listeners to
 * both buttons. It records those button views in a NumberPickerUnbinder so the listeners can be
 * detached later. The flow matches the date popup's binder, with the number picker in place of the
 * date picker.
 */
package com.bratetor.ui.popupwindow;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bratetor.android.view.numberpicker.NumberPicker;

public class NumberPickerPopupWindow$$ViewBinder<T extends NumberPickerPopupWindow> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the button views can be recorded on it as they are found.
    NumberPickerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is missing, so a layout
    // without one of these views breaks binding at once instead of leaving a null field.
    view = finder.findRequiredView(source, 2131427425, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, 2131427425, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, 2131427340, "field 'mNegativeButton' and method 'onNegativeButtonClick'");
    target.mNegativeButton = finder.castView(view, 2131427340, "field 'mNegativeButton'");
    unbinder.negativeButton = view;
    view.setOnClickListener(new NumberPickerNegativeClickListener(this, target));
    view = finder.findRequiredView(source, 2131427339, "field 'mPositiveButton' and method 'onPositiveButtonClick'");
    target.mPositiveButton = finder.castView(view, 2131427339, "field 'mPositiveButton'");
    // The raw button view is kept because unbindViews nulls the window's field and still needs
    // this reference to remove the listener.
    unbinder.positiveButton = view;
    view.setOnClickListener(new NumberPickerPositiveClickListener(this, target));
    view = finder.findRequiredView(source, 2131427656, "field 'mNumberPicker'");
    target.mNumberPicker = finder.castView(view, 2131427656, "field 'mNumberPicker'");
    return unbinder;
  }

  protected NumberPickerUnbinder<T> createUnbinder(T target) {
    return new NumberPickerUnbinder<T>(target);
  }
}
