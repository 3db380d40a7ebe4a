package com.bratetor.tool.taidong;

import android.widget.CompoundButton;

import com.bratetor.tool.TaidongSettings;

/**
 * Writes the sound checkbox state into the shared settings on every change, including toggles made
 * by SettingSoundClickListener via setChecked.
 */
class SettingSoundCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final TaidongSettingFragment settingFragment;

    SettingSoundCheckedListener(TaidongSettingFragment settingFragment) {
        this.settingFragment = settingFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TaidongSettings.getInstance().setSound(isChecked);
    }
}
