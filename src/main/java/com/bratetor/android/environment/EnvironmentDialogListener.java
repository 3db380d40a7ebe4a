/*
 * Applies the item chosen in EnvironmentDialog to EnvironmentConfig, then dismisses the dialog and
 * finishes the owning activity.
 */
package com.bratetor.android.environment;

import android.content.DialogInterface;

class EnvironmentDialogListener implements DialogInterface.OnClickListener {
    final EnvironmentDialog owner;

    EnvironmentDialogListener(EnvironmentDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            EnvironmentConfig.setEnvironment(Environment.RELEASE);
        } else if (which == 1) {
            EnvironmentConfig.setEnvironment(Environment.PRERELEASE);
        } else {
            EnvironmentConfig.setEnvironment(Environment.TEST);
        }
        // The setting is stored before the dialog closes and the activity finishes.
        dialog.dismiss();
        owner.activity.finish();
    }
}
