/*
 * Shows the shopping guide screen: sets the title-bar text, hides the back button and supplies a
 * NecessaryFragment as the single pane's content through createFragment().
 */
package com.bratetor.huaiyun.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.R;
import com.bratetor.huaiyun.ui.fragment.NecessaryFragment;
import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;

public class NecessaryActivity extends BaseSinglePaneActivity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitleBar().setTitle(R.string.hy_home_shopping_guide);
        getTitleBar().setDisplayBackButton(false);
    }

    @Override protected Fragment createFragment() {
        return new NecessaryFragment();
    }
}
