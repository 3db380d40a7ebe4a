/*
 * Opens the edit screen for one baby, putting the baby into the launch extras and showing the edit
 * UI in BabyUpdateFragment.
 */
package com.bratetor.yuer.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.helper.ActivityLauncher;
import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;
import com.bratetor.yuer.model.Baby;
import com.bratetor.yuer.ui.fragment.BabyUpdateFragment;

public class BabyUpdateActivity extends BaseSinglePaneActivity {

    public static void open(Context context, Baby baby) {
        Bundle args = new Bundle();
        // The whole baby goes under extra_data, and its name goes separately under extra_title,
        // which is the only extra onCreate reads. baby must be non-null because its name is read
        // here.
        args.putParcelable("extra_data", baby);
        args.putString("extra_title", baby.babyName);

        ActivityLauncher.launch(context, BabyUpdateActivity.class, args);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getFBActionBar().setTitle(getIntent().getStringExtra("extra_title"));
    }

    @Override
    protected Fragment initViews() {
        return new BabyUpdateFragment();
    }

}
