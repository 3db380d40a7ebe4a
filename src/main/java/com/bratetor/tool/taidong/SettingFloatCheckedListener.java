/*
 * Writes the float-window checkbox state into the shared settings on every change. This includes
 * changes made through setChecked, such as the toggle in SettingFloatClickListener.
 */
package com.bratetor.tool.taidong;

import android.widget.CompoundButton;

import com.bratetor.tool.TaidongSettings;

class SettingFloatCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final TaidongSettingFragment settingFragment;

    SettingFloatCheckedListener(TaidongSettingFragment settingFragment) {
        this.settingFragment = settingFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TaidongSettings.getInstance().setFloatWindow(isChecked);
    }
}
