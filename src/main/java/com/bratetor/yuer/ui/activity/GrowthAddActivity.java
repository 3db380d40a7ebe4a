/*
 * Opens a form for adding a growth record to a given baby, titled with that baby's name.
 */
package com.bratetor.yuer.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.R;
import com.bratetor.helper.ActivityLauncher;
import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;
import com.bratetor.yuer.model.Baby;
import com.bratetor.yuer.ui.fragment.GrowthAddFragment;

public class GrowthAddActivity extends BaseSinglePaneActivity {

    public static void open(Context context, Baby baby) {
        Bundle args = new Bundle();
        args.putParcelable("extra_data", baby);

        ActivityLauncher.launch(context, GrowthAddActivity.class, args);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Baby baby = getIntent().getParcelableExtra("extra_data");

        // Without a baby in the extras the screen closes at once. The return keeps babyName from
        // being read on null and skips setting the title.
        if (baby == null) {
            finish();
            return;
        }

        // The baby's name fills the placeholder in the title_growth_add format string.
        getFBActionBar().setTitle(getString(R.string.title_growth_add, baby.babyName));
    }

    @Override
    protected Fragment initViews() {
        return new GrowthAddFragment();
    }

}
