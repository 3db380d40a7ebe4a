/*
 * Wires a DatePickerPopupWindow to its inflated views. bind finds each required view in the source
 * by id, casts it into the matching window field and attaches debounced click listeners to both
 * buttons. It records those button views in a DatePickerUnbinder so the listeners can be detached
 * later. The title, the two buttons and the date picker are bound in a fixed order, and the
 * unbinder is returned to the caller.
 */
package com.bratetor.ui.popupwindow;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bratetor.ui.view.DatePicker;

public class DatePickerPopupWindow$$ViewBinder<T extends DatePickerPopupWindow> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the button views can be recorded on it as they are found.
    DatePickerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent from the source, so
    // a layout missing any of these views breaks binding immediately rather than leaving a null
    // field.
    view = finder.findRequiredView(source, 2131427425, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, 2131427425, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, 2131427340, "field 'mNegativeButton' and method 'onNegativeButtonClick'");
    target.mNegativeButton = finder.castView(view, 2131427340, "field 'mNegativeButton'");
    // The raw button view is kept because unbindViews nulls the window's field and still needs
    // this reference to remove the listener.
    unbinder.negativeButton = view;
    view.setOnClickListener(new DatePickerNegativeClickListener(this, target));
    view = finder.findRequiredView(source, 2131427339, "field 'mPositiveButton' and method 'onPositiveButtonClick'");
    target.mPositiveButton = finder.castView(view, 2131427339, "field 'mPositiveButton'");
    unbinder.positiveButton = view;
    view.setOnClickListener(new DatePickerPositiveClickListener(this, target));
    view = finder.findRequiredView(source, 2131427525, "field 'mDatePicker'");
    target.mDatePicker = finder.castView(view, 2131427525, "field 'mDatePicker'");
    return unbinder;
  }

  /**
   * Protected hook that lets a subclass supply its own unbinder type.
   */
  protected DatePickerUnbinder<T> createUnbinder(T target) {
    return new DatePickerUnbinder<T>(target);
  }
}
