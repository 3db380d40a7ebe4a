package com.bratetor.yuer.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds the date, height and weight fields and the help icon. All ids are required, so a layout
 * without iv_help fails at bind time.
 */
public class BaseSetGrowthFragment$$ViewBinder<T extends com.bratetor.yuer.ui.fragment.BaseSetGrowthFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    BaseSetGrowthFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_date, "field 'mDateEditText' and method 'onDateClick'");
    target.mDateEditText = finder.castView(view, R.id.et_date, "field 'mDateEditText'");
    unbinder.dateView = view;
    view.setOnClickListener(new BaseSetGrowthDateClickListener(this, target));
    target.mHeightEditText = finder.castView(finder.findRequiredView(source, R.id.et_height, "field 'mHeightEditText'"), R.id.et_height, "field 'mHeightEditText'");
    target.mWeightEditText = finder.castView(finder.findRequiredView(source, R.id.et_weight, "field 'mWeightEditText'"), R.id.et_weight, "field 'mWeightEditText'");
    // iv_help has no field; only its click handler is wired.
    view = finder.findRequiredView(source, R.id.iv_help, "method 'onHelpClick'");
    unbinder.helpView = view;
    view.setOnClickListener(new BaseSetGrowthHelpClickListener(this, target));
    return unbinder;
  }

  protected BaseSetGrowthFragmentUnbinder<T> createUnbinder(T target) {
    return new BaseSetGrowthFragmentUnbinder<T>(target);
  }
}
