/*
 * Binds SetBabyYuchanqiFragment's date picker to its field and wires the OK view's taps to
 * onOkClick. The OK view is recorded in the unbinder so its listener can be cleared later.
 */
package com.bratetor.yuer.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bratetor.yuer.R;

public class SetBabyYuchanqiFragment$$ViewBinder<T extends SetBabyYuchanqiFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    SetBabyYuchanqiFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the layout lacks this id; the text is used in that error message.
    view = finder.findRequiredView(source, R.id.date_picker, "field 'mDatePicker'");
    target.mDatePicker = finder.castView(view, R.id.date_picker, "field 'mDatePicker'");
    view = finder.findRequiredView(source, R.id.ok, "method 'onOkClick'");
    unbinder.okView = view;
    view.setOnClickListener(new SetBabyYuchanqiOkClickListener(this, target));
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own unbinder type.
   */
  protected SetBabyYuchanqiFragmentUnbinder<T> createUnbinder(T target) {
    return new SetBabyYuchanqiFragmentUnbinder(target);
  }
}
