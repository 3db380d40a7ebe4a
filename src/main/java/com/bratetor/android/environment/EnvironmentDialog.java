/*
 * Shows a single-choice dialog for picking the Environment and preselects the one
 * EnvironmentConfig currently reports. EnvironmentDialogListener handles the choice and uses the
 * activity field to finish the activity.
 */
package com.bratetor.android.environment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public class EnvironmentDialog {

    /**
     * Package-private so the listener can reach the activity and finish it.
     */
    Activity activity;
    private Dialog dialog;

    public EnvironmentDialog(final Activity activity) {
        this.activity = activity;
        final Environment env = EnvironmentConfig.getEnvironment();
        // Indexes 0, 1 and 2 must follow the order of the labels below and the which values the
        // listener checks.
        int checkedIndex = 0;
        if (env == Environment.RELEASE) {
            checkedIndex = 0;
        } else if (env == Environment.PRERELEASE) {
            checkedIndex = 1;
        } else if (env == Environment.TEST) {
            checkedIndex = 2;
        }
        dialog = new AlertDialog.Builder(activity).setSingleChoiceItems(
                new String[]{"正式环境", "预发环境", "测试环境"},
                checkedIndex,
                new EnvironmentDialogListener(this)
        ).create();
    }

    public void show() {
        dialog.show();
    }


}
