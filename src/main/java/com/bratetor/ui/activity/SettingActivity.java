/*
 * Single-pane settings screen hosting SettingFragment under the settings title. The launch method
 * opens it from any Context through ActivityLauncher.
 */
package com.bratetor.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.R;
import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;
import com.bratetor.ui.fragment.SettingFragment;

public class SettingActivity extends BaseSinglePaneActivity {

    /**
     * Entry point used by MyActivity's settings button listener.
     */
    public static void launch(Context context) {
        com.bratetor.helper.ActivityLauncher.start(context, SettingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFBActionBar().setTitle(R.string.menu_setting);
    }

    @Override
    protected Fragment initViews() {
        return new SettingFragment();
    }
}
