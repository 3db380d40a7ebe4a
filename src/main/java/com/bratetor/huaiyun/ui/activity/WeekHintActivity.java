/*
 * Hosts the week hint list screen: a single-pane activity whose only fragment is a new
 * WeekHintFragment, with the action bar title taken from a string resource and the back button
 * hidden.
 */
package com.bratetor.huaiyun.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;
import com.bratetor.mama.learn.ui.fragment.WeekHintFragment;

public class WeekHintActivity extends BaseSinglePaneActivity {

    public WeekHintActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFBActionBar().setTitle(2131230784);
        getFBActionBar().setDisplayBackButton(false);
    }

    @Override
    protected Fragment initViews() {
        return new WeekHintFragment();
    }

}
