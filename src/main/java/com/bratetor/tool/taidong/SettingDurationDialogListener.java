/*
 * Saves the duration picked in the dialog into the shared settings, refreshes the fragment's
 * duration text and closes the dialog.
 */
package com.bratetor.tool.taidong;

import android.content.DialogInterface;

import com.bratetor.tool.TaidongSettings;

class SettingDurationDialogListener implements DialogInterface.OnClickListener {

    final SettingDurationClickListener durationClickListener;

    SettingDurationDialogListener(SettingDurationClickListener durationClickListener) {
        this.durationClickListener = durationClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any which other than 0 or 1 stores nothing, yet the text is still refreshed and the
        // dialog dismissed.
        if (which == 0) {
            //设为30分钟
            TaidongSettings.getInstance().setDuration(30);
        } else if (which == 1) {
            //设为60分钟
            TaidongSettings.getInstance().setDuration(60);
        }

        durationClickListener.settingFragment.updateDurationText();
        dialog.dismiss();
    }
}
