package com.bratetor.yuer.ui.activity;

import android.view.View;

import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.ui.activity.LoginActivity;

/**
 * The list button of GrowthActivity opens the growth records list; without a login it opens login.
 */
class ButtonClickListener implements View.OnClickListener {

    final GrowthActivity activity;

    ButtonClickListener(GrowthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (UserAccount.getInstance(activity).isLoggedIn()) {
            GrowthListActivity.open(activity);
        } else {
            LoginActivity.launch(activity);
        }
    }
}
