/*
 * Extends the base binder to also bind the period start field, OK button and result text of
 * SetYuchanqiCalculateFragment, returning an unbinder that clears all four fields.
 */
package com.bratetor.huaiyun.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bratetor.huaiyun.R;

public class SetYuchanqiCalculateFragment$$ViewBinder<T extends SetYuchanqiCalculateFragment> extends BaseSetYuchanqiFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast holds because super.bind gets its unbinder from createUnbinder, which this class
    // overrides to return a SetYuchanqiCalculateUnbinder.
    SetYuchanqiCalculateUnbinder<T> unbinder = (SetYuchanqiCalculateUnbinder<T>) super.bind(finder, target, source);
    target.mBeginEditText = finder.castView(finder.findRequiredView(source, R.id.et_begin, "field 'mBeginEditText'"), R.id.et_begin, "field 'mBeginEditText'");
    target.mOkButton = finder.castView(finder.findRequiredView(source, R.id.btn_ok, "field 'mOkButton'"), R.id.btn_ok, "field 'mOkButton'");
    target.mResultTextView = finder.castView(finder.findRequiredView(source, R.id.tv_result, "field 'mResultTextView'"), R.id.tv_result, "field 'mResultTextView'");
    return unbinder;
  }

  @Override
  protected SetYuchanqiCalculateUnbinder<T> createUnbinder(T target) {
    return new SetYuchanqiCalculateUnbinder<>(target);
  }
}
