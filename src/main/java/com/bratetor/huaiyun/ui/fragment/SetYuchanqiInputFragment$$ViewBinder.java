/*
 * Extends the base binder to also bind the due date field and OK button of
 * SetYuchanqiInputFragment.
 */
package com.bratetor.huaiyun.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bratetor.huaiyun.R;

public class SetYuchanqiInputFragment$$ViewBinder<T extends SetYuchanqiInputFragment> extends BaseSetYuchanqiFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast holds because createUnbinder, called inside super.bind, is overridden below to
    // return a SetYuchanqiInputUnbinder.
    SetYuchanqiInputUnbinder<T> unbinder = (SetYuchanqiInputUnbinder<T>) super.bind(finder, target, source);
    target.mYuchanqiEditText = finder.castView(finder.findRequiredView(source, R.id.et_yuchanqi, "field 'mYuchanqiEditText'"), R.id.et_yuchanqi, "field 'mYuchanqiEditText'");
    target.mOkButton = finder.castView(finder.findRequiredView(source, R.id.btn_ok, "field 'mOkButton'"), R.id.btn_ok, "field 'mOkButton'");
    return unbinder;
  }

  @Override
  protected SetYuchanqiInputUnbinder<T> createUnbinder(T target) {
    return new SetYuchanqiInputUnbinder<>(target);
  }
}
