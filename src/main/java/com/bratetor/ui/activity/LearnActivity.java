/*
 * Chooses the learn screen by the account's role. For role 3 it hides the title bar and shows
 * YuerLearnFragment. Any other role gets a titled bar without a back button, plus the fragment
 * that LinkRouter returns for the yunfragment link.
 */
package com.bratetor.ui.activity;

import android.support.v4.app.Fragment;

import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;
import com.bratetor.mama.learn.ui.fragment.YuerLearnFragment;
import com.misalia.android.linkrouter.LinkRouter;

public class LearnActivity extends BaseSinglePaneActivity {

    private Fragment currentFragment;

    @Override
    protected void afterInit() {
        super.afterInit();
        if (UserAccount.getInstance(this).getRole() == 3) {
            getTitleBar().hide();
        } else {
            getTitleBar().show();
            getTitleBar().setTitle(2131099657);
            getTitleBar().setDisplayBackButton(false);
        }
    }

    @Override
    protected Fragment createFragment() {
        if (UserAccount.getInstance(this).getRole() == 3) {
            currentFragment = new YuerLearnFragment();
        } else {
            // The router's result is cast straight to Fragment, so the object registered for this
            // uri must be one.
            currentFragment = (Fragment) LinkRouter.objectForUri("abmm://learn/yunfragment");
        }
        return currentFragment;
    }
}
