/*
 * Shows YuerLearnFragment in a single-pane activity and hides the inherited action bar's title bar
 * once the base onCreate has set it up.
 */
package com.bratetor.yuer.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;
import com.bratetor.mama.learn.ui.fragment.YuerLearnFragment;

public class YuerLearnActivity extends BaseSinglePaneActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getFBActionBar().hide();
    }

    @Override
    protected Fragment initViews() {
        return new YuerLearnFragment();
    }
}
