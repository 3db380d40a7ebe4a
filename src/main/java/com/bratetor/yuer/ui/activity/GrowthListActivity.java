/*
 * Shows a baby's growth records, with an add button and a title the user can tap to switch babies.
 * updateBabies receives the list and the current baby and stores them in package-visible fields.
 * GrowthListBabyClickListener, GrowthListSelectCallback and GrowthListAddClickListener read those
 * fields. The select callback replaces selectedBaby and asks the fragment to load that baby's
 * records.
 */
package com.bratetor.yuer.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratetor.R;
import com.bratetor.helper.ActivityLauncher;
import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;
import com.bratetor.mama.common.ui.view.actionbar.FBActionBarTextButton;
import com.bratetor.yuer.model.Baby;
import com.bratetor.yuer.ui.fragment.GrowthListFragment;

import java.util.List;

public class GrowthListActivity extends BaseSinglePaneActivity {

    public static void open(Context context) {
        ActivityLauncher.launch(context, GrowthListActivity.class);
    }

    /**
     * Read by the add listener through isLoaded and by the select callback through
     * loadBabyGrowths; null until initViews runs.
     */
    GrowthListFragment growthFragment;
    List<Baby> babies;
    /**
     * Stays null until updateBabies supplies one; the add listener treats null as having no baby
     * and opens the add-baby screen instead.
     */
    Baby selectedBaby;

    private FBActionBarTextButton addButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getFBActionBar().setTitle(R.string.title_growth_list);

        getFBActionBar().getTitleView().setOnClickListener(new GrowthListBabyClickListener(this));

        addButton = new FBActionBarTextButton(this);
        addButton.setText(R.string.add_data);
        addButton.setOnClickListener(new GrowthListAddClickListener(this));

        getFBActionBar().setCustomView(addButton);
    }

    @Override
    protected Fragment initViews() {
        growthFragment = new GrowthListFragment();
        return growthFragment;
    }

    public void updateBabies(List<Baby> babies, Baby selectedBaby) {
        this.selectedBaby = selectedBaby;
        this.babies = babies;

        // With no babies the title falls back to title_baby_growth, replacing the
        // title_growth_list title set in onCreate.
        if (this.babies != null && this.babies.size() > 0) {
            updateLock();

            // More than one baby sets the title_baby_back background, and exactly one clears it,
            // the same threshold the title click listener uses.
            if (this.babies.size() > 1) {
                getFBActionBar().getTitleView().setBackgroundResource(R.drawable.title_baby_back);
            } else {
                getFBActionBar().getTitleView().setBackgroundDrawable(null);
            }

        } else {
            getFBActionBar().setTitle(R.string.title_baby_growth);
        }
    }

    /**
     * Here the title is the bare baby name, with no format string; selectedBaby must be non-null.
     */
    final void updateLock() {
        getFBActionBar().setTitle(selectedBaby.babyName);
    }

}
