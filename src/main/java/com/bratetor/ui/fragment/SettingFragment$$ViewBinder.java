/*
 * Binds SettingFragment's checkboxes, version text and lock-modify views. It attaches click
 * listeners for the night-mode, traffic-saving, lock, lock-modify, clear-cache and check-update
 * buttons. Checkboxes are bound as fields, while the rows that toggle them are separate click-only
 * ids, so the fragment flips each checkbox in code. Every clickable view is also stored on the
 * unbinder that bind returns.
 */
package com.bratetor.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bratetor.R;

public class SettingFragment$$ViewBinder<T extends com.bratetor.ui.fragment.SettingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    SettingFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.setting_night_mode_checkbox, "field 'mNightModeCheckBox'");
    target.mNightModeCheckBox = finder.castView(view, R.id.setting_night_mode_checkbox, "field 'mNightModeCheckBox'");
    view = finder.findRequiredView(source, R.id.setting_save_traffic_checkbox, "field 'mSaveTrafficCheckBox'");
    target.mSaveTrafficCheckBox = finder.castView(view, R.id.setting_save_traffic_checkbox, "field 'mSaveTrafficCheckBox'");
    // The lock-modify button is a field, so SettingFragment can hide it, and also a click target,
    // so it is kept on both the target and the unbinder.
    view = finder.findRequiredView(source, R.id.setting_lock_modify_button, "field 'mLockModifyButton' and method 'onLockModifyClick'");
    target.mLockModifyButton = view;
    unbinder.lockModifyView = view;
    view.setOnClickListener(new SettingLockModifyClickListener(this, target));
    // The divider line is bound only as a field; SettingFragment shows and hides it together with
    // the lock-modify button.
    view = finder.findRequiredView(source, R.id.setting_lock_modify_line, "field 'mLockModifyLine'");
    target.mLockModifyLine = view;
    view = finder.findRequiredView(source, R.id.setting_lock_checkbox, "field 'mLockCheckBox'");
    target.mLockCheckBox = finder.castView(view, R.id.setting_lock_checkbox, "field 'mLockCheckBox'");
    view = finder.findRequiredView(source, R.id.setting_version_textview, "field 'mCheckUpdateVersionTextView'");
    target.mCheckUpdateVersionTextView = finder.castView(view, R.id.setting_version_textview, "field 'mCheckUpdateVersionTextView'");
    // Clicks land on this row view, not on mNightModeCheckBox bound above; the traffic-saving and
    // lock rows below are split the same way.
    view = finder.findRequiredView(source, R.id.setting_night_mode_button, "method 'onNightModeClick'");
    unbinder.nightModeView = view;
    view.setOnClickListener(new SettingNightModeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.setting_save_traffic_button, "method 'onSaveTrafficClick'");
    unbinder.saveTrafficView = view;
    view.setOnClickListener(new SettingSaveTrafficClickListener(this, target));
    view = finder.findRequiredView(source, R.id.setting_lock_button, "method 'onLockClick'");
    unbinder.lockView = view;
    view.setOnClickListener(new SettingLockClickListener(this, target));
    view = finder.findRequiredView(source, R.id.setting_clear_cache_button, "method 'onClearCacheClick'");
    unbinder.clearCacheView = view;
    view.setOnClickListener(new SettingClearCacheClickListener(this, target));
    view = finder.findRequiredView(source, R.id.setting_check_update_button, "method 'onCheckUpdateClick'");
    unbinder.checkUpdateView = view;
    view.setOnClickListener(new SettingCheckUpdateClickListener(this, target));
    return unbinder;
  }

  /**
   * Default hook returning a new SettingFragmentUnbinder around target.
   */
  protected SettingFragmentUnbinder<T> createUnbinder(T target) {
    return new SettingFragmentUnbinder<T>(target);
  }
}
