/*
 * Binds a BaseSetBabyFragment's layout. Each annotated field is looked up by id and cast to its
 * declared type, and the five clickable views also get a click listener and are recorded on an
 * unbinder. The unbinder is created before any lookup, so every view stored on it matches a
 * listener attached here. If a required view is missing from the source, binding fails with the
 * description string passed next to the id.
 */
package com.bratetor.yuer.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class BaseSetBabyFragment$$ViewBinder<T extends com.bratetor.yuer.ui.fragment.BaseSetBabyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder can be overridden, so a subclass binder can supply a richer unbinder type
    // that this method then fills.
    BaseSetBabyFragmentUnbinder<T> unbinder = createUnbinder(target);
    target.mNameEditText = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'mNameEditText'"), R.id.et_name, "field 'mNameEditText'");
    View view;
    // One local is reused for each clickable view because the same View is cast into the field,
    // stored on the unbinder and given the listener.
    view = finder.findRequiredView(source, R.id.et_birth, "field 'mBirthdayEditText' and method 'onBirthdayClick'");
    target.mBirthdayEditText = finder.castView(view, R.id.et_birth, "field 'mBirthdayEditText'");
    unbinder.birthdayView = view;
    view.setOnClickListener(new BaseSetBabyBirthdayClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_male, "field 'mSexBoy' and method 'OnSexBoyClick'");
    target.mSexBoy = finder.castView(view, R.id.tv_male, "field 'mSexBoy'");
    unbinder.sexBoyView = view;
    view.setOnClickListener(new BaseSetBabySexBoyClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_female, "field 'mSexGirl' and method 'OnSexGirlClick'");
    target.mSexGirl = finder.castView(view, R.id.tv_female, "field 'mSexGirl'");
    unbinder.sexGirlView = view;
    view.setOnClickListener(new BaseSetBabySexGirlClickListener(this, target));
    // The tip view is declared as a plain View, so it needs no cast.
    target.mSetYuchanqiTipView = finder.findRequiredView(source, R.id.tv_set_yuchanqi_tip, "field 'mSetYuchanqiTipView'");
    view = finder.findRequiredView(source, R.id.tv_set_yuchanqi, "field 'mSetYuchanqiToggleView' and method 'onYuchanqiClick'");
    target.mSetYuchanqiToggleView = finder.castView(view, R.id.tv_set_yuchanqi, "field 'mSetYuchanqiToggleView'");
    unbinder.yuchanqiView = view;
    view.setOnClickListener(new BaseSetBabyYuchanqiClickListener(this, target));
    view = finder.findRequiredView(source, R.id.et_yuchanqi_setting, "field 'mTailingEditText' and method 'onTailingClick'");
    target.mTailingEditText = finder.castView(view, R.id.et_yuchanqi_setting, "field 'mTailingEditText'");
    unbinder.tailingView = view;
    view.setOnClickListener(new BaseSetBabyTailingClickListener(this, target));
    return unbinder;
  }

  protected BaseSetBabyFragmentUnbinder<T> createUnbinder(T target) {
    return new BaseSetBabyFragmentUnbinder<T>(target);
  }
}
