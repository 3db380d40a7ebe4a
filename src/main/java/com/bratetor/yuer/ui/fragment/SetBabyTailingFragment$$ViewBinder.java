/*
 * Binds SetBabyTailingFragment's gestational-age picker to its field and wires the OK view's taps
 * to onOkClick. The OK view is recorded in the unbinder so its listener can be cleared later.
 */
package com.bratetor.yuer.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bratetor.yuer.R;

public class SetBabyTailingFragment$$ViewBinder<T extends SetBabyTailingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    SetBabyTailingFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the layout lacks this id; the text is used in that error message.
    view = finder.findRequiredView(source, R.id.tailing, "field 'mTailingPicker'");
    target.mTailingPicker = finder.castView(view, R.id.tailing, "field 'mTailingPicker'");
    view = finder.findRequiredView(source, R.id.ok, "method 'onOkClick'");
    unbinder.okView = view;
    view.setOnClickListener(new SetBabyTailingOkClickListener(this, target));
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own unbinder type.
   */
  protected SetBabyTailingFragmentUnbinder<T> createUnbinder(T target) {
    return new SetBabyTailingFragmentUnbinder(target);
  }
}
