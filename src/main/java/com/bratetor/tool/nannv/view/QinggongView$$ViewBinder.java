/*
 * Binds a QinggongView's two radio groups and two edit texts by id. It wires the OK button to
 * onOkClick through a debouncing QinggongViewOkClickListener. The button is kept on the unbinder
 * so that unbinding can detach that listener.
 */
package com.bratetor.tool.nannv.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class QinggongView$$ViewBinder<T extends QinggongView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    QinggongViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.birthday_radiogroup, "field 'mBirthdayRadioGroup'");
    target.mBirthdayRadioGroup = finder.castView(view, R.id.birthday_radiogroup, "field 'mBirthdayRadioGroup'");
    view = finder.findRequiredView(source, R.id.huaiyun_date_radiogroup, "field 'mHuaiyunDateRadioGroup'");
    target.mHuaiyunDateRadioGroup = finder.castView(view, R.id.huaiyun_date_radiogroup, "field 'mHuaiyunDateRadioGroup'");
    view = finder.findRequiredView(source, R.id.birthday_edittext, "field 'mBirthdayEditText'");
    target.mBirthdayEditText = finder.castView(view, R.id.birthday_edittext, "field 'mBirthdayEditText'");
    view = finder.findRequiredView(source, R.id.huaiyun_date_edittext, "field 'mHuaiyunDateEditText'");
    target.mHuaiyunDateEditText = finder.castView(view, R.id.huaiyun_date_edittext, "field 'mHuaiyunDateEditText'");
    view = finder.findRequiredView(source, R.id.ok_button, "method 'onOkClick'");
    // Stored so QinggongViewUnbinder.clearFields can remove the click listener.
    unbinder.okButton = view;
    // The listener gets both the binder and the target, but a click only calls into the target.
    view.setOnClickListener(new QinggongViewOkClickListener(this, target));
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an unbinder that clears more fields.
   */
  protected QinggongViewUnbinder<T> createUnbinder(T target) {
    return new QinggongViewUnbinder<T>(target);
  }
}
