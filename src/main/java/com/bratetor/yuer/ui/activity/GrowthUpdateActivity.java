/*
 * Opens a form for editing one growth record, passing the record under extra_data and its baby
 * under extra_baby.
 */
package com.bratetor.yuer.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.R;
import com.bratetor.helper.ActivityLauncher;
import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;
import com.bratetor.yuer.model.Baby;
import com.bratetor.yuer.model.BabyGrowth;
import com.bratetor.yuer.ui.fragment.GrowthUpdateFragment;

public class GrowthUpdateActivity extends BaseSinglePaneActivity {

    public static void open(Context context, BabyGrowth growth, Baby baby) {
        Bundle args = new Bundle();
        args.putParcelable("extra_data", growth);
        args.putParcelable("extra_baby", baby);

        ActivityLauncher.launch(context, GrowthUpdateActivity.class, args);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Baby baby = getIntent().getParcelableExtra("extra_baby");

        // Only the baby extra is checked here. Without it the activity finishes, and since the
        // title is in the else branch it is never set; the record in extra_data is not read in
        // this class.
        if (baby == null) {
            finish();
        } else {
            // The baby's name fills the placeholder in the title_growth_edit format string.
            getFBActionBar().setTitle(getString(R.string.title_growth_edit, baby.babyName));
        }
    }

    @Override
    protected Fragment initViews() {
        return new GrowthUpdateFragment();
    }

}
