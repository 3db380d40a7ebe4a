/*
 * Shows the baby info form, optionally as a step that must end on the main page. When it is opened
 * with the flag true, the bar's back button is hidden and a skip button is added through
 * SetBabyInfoSkipClickListener. In that mode a system back press goes to the main page only when
 * DoubleClickGuard reports a repeated click. Without the flag, back simply closes the screen.
 */
package com.bratetor.yuer.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.R;
import com.bratetor.helper.ActivityLauncher;
import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;
import com.bratetor.mama.common.ui.view.actionbar.FBActionBarTextButton;
import com.bratetor.startup.DoubleClickGuard;
import com.bratetor.yuer.ui.fragment.SetBabyInfoFragment;
import com.misalia.android.linkrouter.annotation.Link;

@Link("abmm://sestbabyinfo")
public class SetBabyInfoActivity extends BaseSinglePaneActivity {

    /**
     * Extra key shared by open, which writes the flag, and onCreate, which reads it.
     */
    public static String finishLaunchExtra = "extra_finish_launch_mainpage";

    public static void open(Context context, boolean finishLaunchMainpage) {
        Bundle args = new Bundle();
        args.putBoolean(finishLaunchExtra, finishLaunchMainpage);
        ActivityLauncher.launch(context, SetBabyInfoActivity.class, args);
    }

    /**
     * Read from the intent once in onCreate; false when the extra is absent.
     */
    private boolean finishOnBack;
    private DoubleClickGuard navigationGuard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getFBActionBar().setTitle(R.string.title_baby_family);
        finishOnBack = getIntent().getBooleanExtra(finishLaunchExtra, false);
        if (finishOnBack) {
            getFBActionBar().setDisplayBackButton(false);

            FBActionBarTextButton button = new FBActionBarTextButton(this);
            button.setText(R.string.skip);
            button.setOnClickListener(new SetBabyInfoSkipClickListener(this));
            getFBActionBar().setCustomView(button);
        }

        // Created whatever the flag's value, although onBackPressed reads it only when
        // finishOnBack is true.
        navigationGuard = new DoubleClickGuard();
    }


    @Override
    protected Fragment createFragment() {
        return new SetBabyInfoFragment();
    }

    /**
     * super.onBackPressed is never called, so each branch here decides on its own whether the
     * activity finishes.
     */
    @Override
    public void onBackPressed() {
        if (finishOnBack) {
            // Only leave for the main page once the guard lets the back press through
            if (navigationGuard.isRepeatedClick()) {
                ActivityLauncher.launchMainPage(this);
                finish();
            }
        } else {
            // Without the flag, back closes this screen and returns to the previous one in the
            // task.
            finish();
        }
    }

}
