package com.bratetor.tool.taidong;

import android.view.View;

/**
 * Toggles the fragment's float-window checkbox on click. setChecked fires the checkbox's change
 * listener, which saves the new state.
 */
class SettingFloatClickListener implements View.OnClickListener {

    final TaidongSettingFragment settingFragment;

    SettingFloatClickListener(TaidongSettingFragment settingFragment) {
        this.settingFragment = settingFragment;
    }

    @Override
    public void onClick(View v) {
        settingFragment.mFloatWindowCheckbox.setChecked(!settingFragment.mFloatWindowCheckbox
                .isChecked());
    }
}
