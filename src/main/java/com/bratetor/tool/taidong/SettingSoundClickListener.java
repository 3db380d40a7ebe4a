package com.bratetor.tool.taidong;

import android.view.View;

/**
 * Flips the fragment's sound checkbox on click; its change listener then stores the new value.
 */
class SettingSoundClickListener implements View.OnClickListener {

    final TaidongSettingFragment settingFragment;

    SettingSoundClickListener(TaidongSettingFragment settingFragment) {
        this.settingFragment = settingFragment;
    }

    @Override
    public void onClick(View v) {
        settingFragment.mSoundCheckbox.setChecked(!settingFragment.mSoundCheckbox.isChecked());
    }
}
