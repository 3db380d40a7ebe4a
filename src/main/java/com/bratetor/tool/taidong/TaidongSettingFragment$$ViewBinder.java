/*
 * ButterKnife binder for TaidongSettingFragment that stores four clickable views as plain Views,
 * casts the duration and distance texts to TextView and the sound and float window switches to
 * CheckBox, then returns a SettingFragmentUnbinder for the target.
 */
package com.bratetor.tool.taidong;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class TaidongSettingFragment$$ViewBinder<T extends TaidongSettingFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    SettingFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at the first missing id and castView at a view of the wrong type, so
    // fragment_settings must hold all eight ids, with duration and distance_setting as TextViews
    // and sound and float_window as CheckBoxes.
    view = finder.findRequiredView(source, R.id.duration_button, "field 'mDurationButton'");
    target.mDurationButton = view;
    view = finder.findRequiredView(source, R.id.duration, "field 'mDurationTextView'");
    target.mDurationTextView = finder.castView(view, R.id.duration, "field 'mDurationTextView'");
    view = finder.findRequiredView(source, R.id.distance_button, "field 'mDistanceButton'");
    target.mDistanceButton = view;
    view = finder.findRequiredView(source, R.id.distance_setting, "field 'mDistanceTextView'");
    target.mDistanceTextView = finder.castView(view, R.id.distance_setting, "field 'mDistanceTextView'");
    view = finder.findRequiredView(source, R.id.sound_button, "field 'mSoundButton'");
    target.mSoundButton = view;
    view = finder.findRequiredView(source, R.id.sound, "field 'mSoundCheckbox'");
    target.mSoundCheckbox = finder.castView(view, R.id.sound, "field 'mSoundCheckbox'");
    view = finder.findRequiredView(source, R.id.float_button, "field 'mFloatWindowButton'");
    target.mFloatWindowButton = view;
    view = finder.findRequiredView(source, R.id.float_window, "field 'mFloatWindowCheckbox'");
    target.mFloatWindowCheckbox = finder.castView(view, R.id.float_window, "field 'mFloatWindowCheckbox'");
    return unbinder;
  }

  protected SettingFragmentUnbinder<T> createUnbinder(T target) {
    return new SettingFragmentUnbinder<T>(target);
  }
}
