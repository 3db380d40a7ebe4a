/*
 * Hosts one fragment from createFragment in the single-pane layout and passes it the launch
 * intent's URI and extras as arguments.
 */
package com.bratetor.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.R;

public abstract class BaseSinglePaneActivity extends BaseActivity {

    private Fragment fragment;

    /**
     * Creates the fragment shown in this activity.
     */
    protected abstract Fragment createFragment();

    @Override
    protected int getLayoutId() {
        return R.layout.yf_activity_single_pane;
    }

    @Override
    protected void initFromBundle(Bundle savedInstanceState) {
        // This runs only on a fresh start. After a restore the fragment manager re-adds the saved
        // fragment, so adding it again would duplicate it, and the fragment field stays null.
        if (savedInstanceState == null) {
            fragment = createFragment();
            fragment.setArguments(BaseActivity.intentToBundle(getIntent()));
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
    }
}
