/*
 * Opens a single-pane screen for adding a baby. open starts this activity through
 * ActivityLauncher, onCreate sets the action bar title, and initViews supplies a new
 * BabyAddFragment as the page content.
 */
package com.bratetor.yuer.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.R;
import com.bratetor.helper.ActivityLauncher;
import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;
import com.bratetor.yuer.ui.fragment.BabyAddFragment;

public class BabyAddActivity extends BaseSinglePaneActivity {

    public static void open(Context context) {
        ActivityLauncher.launch(context, BabyAddActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getFBActionBar().setTitle(R.string.title_add_baby);
    }

    @Override
    protected Fragment initViews() {
        return new BabyAddFragment();
    }

}
