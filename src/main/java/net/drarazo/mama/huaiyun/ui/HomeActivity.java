/*
 * Hosts HomeFragment in a single pane and gives it the launching intent's extras, which it passes
 * on to each tab fragment.
 */
package net.drarazo.mama.huaiyun.ui;

import android.support.v4.app.Fragment;

import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;

public class HomeActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment createFragment() {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(this.intentToBundle(getIntent()));
        return fragment;
    }
}
