/*
 * Maps the picked dialog position to a distance value, stores it in the shared settings, refreshes
 * the fragment's distance text and closes the dialog.
 */
package com.bratetor.tool.taidong;

import android.content.DialogInterface;

import com.bratetor.tool.TaidongSettings;

class SettingDistanceDialogListener implements DialogInterface.OnClickListener {

    final SettingDistanceClickListener distanceClickListener;

    SettingDistanceDialogListener(SettingDistanceClickListener distanceClickListener) {
        this.distanceClickListener = distanceClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Positions 0 to 4 store 30, 60, 120, 180 and 300. Any other which, such as a negative
        // button code, leaves the setting unchanged but still refreshes the text and dismisses.
        if (which == 0) {
            TaidongSettings.getInstance().setDistance(30);
        } else if (which == 1) {
            TaidongSettings.getInstance().setDistance(60);
        } else if (which == 2) {
            TaidongSettings.getInstance().setDistance(120);
        } else if (which == 3) {
            TaidongSettings.getInstance().setDistance(180);
        } else if (which == 4) {
            TaidongSettings.getInstance().setDistance(300);
        }

        distanceClickListener.settingFragment.updateDistanceText();
        dialog.dismiss();
    }
}
