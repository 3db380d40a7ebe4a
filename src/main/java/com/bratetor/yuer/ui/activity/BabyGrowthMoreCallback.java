/*
 * Reacts to a pick in the growth screen's more menu. Logged-in users go to the baby list or the
 * growth data list; everyone else goes to login.
 */
package com.bratetor.yuer.ui.activity;

import com.bratetor.dialog.MenuItem;
import com.bratetor.dialog.MenuItemClickCallback;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.ui.activity.LoginActivity;

class BabyGrowthMoreCallback implements MenuItemClickCallback {

    final BabyGrowthMoreClickListener parent;

    BabyGrowthMoreCallback(BabyGrowthMoreClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(MenuItem item, int i) {
        // Ids 1 and 2 match the items built in BabyGrowthMoreClickListener, and any other id does
        // nothing. The login state is checked again at click time rather than relying on the check
        // in onCreate.
        if (item.getId() == 1L) {
            if (UserAccount.getInstance(parent.activity).isLoggedIn()) {
                BabyListActivity.open(parent.activity);
            } else {
                LoginActivity.launch(parent.activity);
            }
        } else if (item.getId() == 2L) {
            if (UserAccount.getInstance(parent.activity).isLoggedIn()) {
                GrowthListActivity.open(parent.activity);
            } else {
                LoginActivity.launch(parent.activity);
            }
        }

    }

}
