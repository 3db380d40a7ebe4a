/*
 * Binds BaseSetYuchanqiFragment's period field to the et_period view and returns an unbinder that
 * can later clear it.
 */
package com.bratetor.huaiyun.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bratetor.huaiyun.R;

public class BaseSetYuchanqiFragment$$ViewBinder<T extends BaseSetYuchanqiFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created through the overridable createUnbinder, so a subclass binder that calls super.bind
    // gets back its own unbinder subtype.
    BaseSetYuchanqiUnbinder<T> unbinder = createUnbinder(target);
    target.mPeriodEditText = finder.castView(finder.findRequiredView(source, R.id.et_period, "field 'mPeriodEditText'"), R.id.et_period, "field 'mPeriodEditText'");
    return unbinder;
  }

  protected BaseSetYuchanqiUnbinder<T> createUnbinder(T target) {
    return new BaseSetYuchanqiUnbinder<>(target);
  }
}
