/*
 * Picks the first screen after startup from the account role. Role 2 checks pregnancy info and
 * role 3 checks baby info: each goes to its setup screen when that info is missing, unless its
 * stored skip flag is set, and otherwise goes to the main screen. Any other role opens role
 * selection.
 */
package com.bratetor.startup;

import android.app.Activity;

import com.bratetor.android.device.PrefStore;
import com.bratetor.huaiyun.ui.activity.SetYuchanqiActivity;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.ui.activity.MainActivity;
import com.bratetor.ui.activity.SelectRoleActivity;
import com.bratetor.yuer.ui.activity.SetBabyInfoActivity;

public class StartupRouter {

    public void navigateByRole(Activity activity) {
        UserAccount account = UserAccount.getInstance(activity);
        if (account.getRole() == 2) {
            if (account.isPregnancyInfoMissing()) {
                // The skip flag defaults to false, so without a stored value missing info always
                // leads to the setup screen.
                boolean skip = PrefStore.getInstance(activity).getBoolean2("set_yuchanqi_skip", false);
                if (skip) {
                    MainActivity.launch(activity);
                } else {
                    SetYuchanqiActivity.launch(activity, true);
                }
            } else {
                MainActivity.launch(activity);
            }
        } else if (account.getRole() == 3) {
            if (account.isBabyInfoMissing()) {
                boolean skip = PrefStore.getInstance(activity).getBoolean2("set_baby_info_skip", false);
                if (skip) {
                    MainActivity.launch(activity);
                } else {
                    SetBabyInfoActivity.open(activity, true);
                }
            } else {
                MainActivity.launch(activity);
            }
        } else {
            // Reached for every role value other than 2 or 3.
            SelectRoleActivity.launch(activity, true);
        }
    }

}
