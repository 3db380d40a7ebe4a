package com.bratetor.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.helper.ActivityLauncher;
import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;
import com.bratetor.ui.fragment.LoginFragment;

/**
 * Hosts LoginFragment with a back button. MainActivity opens this screen when a login-expired
 * event arrives.
 */
public class LoginActivity extends BaseSinglePaneActivity {

    public static void launch(Context context) {
        ActivityLauncher.start(context, LoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitleBar().setTitle(2131099989);
        getTitleBar().setDisplayBackButton(true);
    }

    @Override
    protected Fragment createFragment() {
        return new LoginFragment();
    }
}
