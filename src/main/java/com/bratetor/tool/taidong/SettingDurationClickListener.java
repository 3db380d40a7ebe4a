/*
 * Opens a single-choice dialog for the recording duration with two options. It preselects the
 * fragment's current index and hands the choice to SettingDurationDialogListener, which stores 30
 * or 60.
 */
package com.bratetor.tool.taidong;

import android.view.View;

import com.bratetor.R;
import com.bratetor.android.device.StringResources;
import com.bratetor.helper.LoadingDialogHelper;

class SettingDurationClickListener implements View.OnClickListener {

    final TaidongSettingFragment settingFragment;

    SettingDurationClickListener(TaidongSettingFragment settingFragment) {
        this.settingFragment = settingFragment;
    }

    @Override
    public void onClick(View v) {
        //记录时长弹出dialog
        SettingDurationDialogListener durationListener = new SettingDurationDialogListener(this);
        String title = StringResources.getString4(settingFragment.getActivity(),
                R.string.tool_taidong_time_setting_title);
        // Position 0 is the 30 label and position 1 the 60 label; SettingDurationDialogListener
        // maps positions in that same order.
        String durations[] = new String[]{StringResources.getString4(settingFragment.getActivity(),
                R.string.tool_taidong_30_use), StringResources.getString4(settingFragment.getActivity(),
                R.string.tool_taidong_60_use)};

        // The index marks the item checked on open; the array only has positions 0 and 1.
        int index = settingFragment.getDurationIndex();
        LoadingDialogHelper.createSingleChoiceDialog(
                v.getContext(), title, durations, index,
                durationListener).show();
    }
}
