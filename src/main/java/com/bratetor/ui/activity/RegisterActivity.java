/*
 * Single-pane screen hosting RegisterFragment, titled with the verification string and showing a
 * back button. The launch method starts it through ActivityLauncher.
 */
package com.bratetor.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.R;
import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;
import com.bratetor.ui.fragment.RegisterFragment;

public class RegisterActivity extends BaseSinglePaneActivity {

    /**
     * Works from any Context and passes no extras.
     */
    public static void launch(Context context) {
        com.bratetor.helper.ActivityLauncher.start(context, RegisterActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFBActionBar().setTitle(R.string.account_received_verification);
        getFBActionBar().setDisplayBackButton(true);
    }

    @Override
    protected Fragment initViews() {
        return new RegisterFragment();
    }
}
