/*
 * Opens a single-choice dialog for the interval setting. It builds the title and five option
 * labels from string resources and preselects the fragment's current index. It then passes the
 * user's choice to SettingDistanceDialogListener, which saves a value and refreshes the fragment's
 * text.
 */
package com.bratetor.tool.taidong;

import android.view.View;

import com.bratetor.R;
import com.bratetor.android.device.StringResources;
import com.bratetor.helper.LoadingDialogHelper;

class SettingDistanceClickListener implements View.OnClickListener {

    final TaidongSettingFragment settingFragment;

    SettingDistanceClickListener(TaidongSettingFragment settingFragment) {
        this.settingFragment = settingFragment;
    }

    @Override
    public void onClick(View v) {
        //间距设置弹出dialog
        SettingDistanceDialogListener distanceListener = new SettingDistanceDialogListener(this);
        String title = StringResources.getString4(settingFragment.getActivity(),
                R.string.tool_taidong_time_setting_steps_title);
        // The order of these labels must match the position-to-value mapping in
        // SettingDistanceDialogListener: position 0 stores 30, position 4 stores 300.
        String durations[] = new String[]{
                StringResources.getString4(settingFragment.getActivity(),
                        R.string.tool_taidong_10_steps),
                StringResources.getString4(settingFragment.getActivity(),
                        R.string.tool_taidong_20_steps),
                StringResources.getString4(settingFragment.getActivity(),
                        R.string.tool_taidong_40_steps),
                StringResources.getString4(settingFragment.getActivity(),
                        R.string.tool_taidong_60_steps),
                StringResources.getString4(settingFragment.getActivity(),
                        R.string.tool_taidong_100_steps)};

        // This index is the item shown checked when the dialog opens; the option array has
        // positions 0 to 4.
        int index = settingFragment.getDistanceIndex();
        LoadingDialogHelper.createSingleChoiceDialog(
                v.getContext(), title, durations, index, distanceListener).show();
    }
}
