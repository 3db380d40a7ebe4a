/*
 * Role selection screen hosting SelectRoleFragment. When launched with the replace flag, it hides
 * the back button. In that case back closes it only when DoubleClickGuard reports a repeated
 * press. Otherwise back closes it at once.
 */
package com.bratetor.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.R;
import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;
import com.bratetor.startup.DoubleClickGuard;
import com.bratetor.ui.fragment.SelectRoleFragment;
import com.misalia.android.linkrouter.annotation.Link;

/**
 *
 * 角色选择
 */
@Link("abmm://selectrole")
public class SelectRoleActivity extends BaseSinglePaneActivity {

    private DoubleClickGuard roleChecker;

    /**
     * Read from the launch extra in onCreate; it is false when the extra is absent.
     */
    private boolean finishLaunchMainpage;

    public static void launch(Context context, boolean replace) {
        Bundle extra = new Bundle();
        // This key must match the one read in onCreate.
        extra.putBoolean("extra_finish_launch_mainpage", replace);
        com.bratetor.helper.ActivityLauncher.startWithExtras(context, SelectRoleActivity.class, extra);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFBActionBar().setTitle(R.string.startup_role_select);
        finishLaunchMainpage = getIntent().getBooleanExtra("extra_finish_launch_mainpage", false);
        if (finishLaunchMainpage) {
            getFBActionBar().setDisplayBackButton(false);
        }
        roleChecker = new com.bratetor.startup.DoubleClickGuard();
    }

    @Override
    protected Fragment createFragment() {
        return new SelectRoleFragment();
    }

    @Override
    public void onBackPressed() {
        if (finishLaunchMainpage) {
            // A single back press does nothing here; the screen finishes only when
            // roleChecker.isRepeatedClick returns true.
            if (roleChecker.isRepeatedClick()) {
                finish();
            }
        } else {
            finish();
        }

    }
}
