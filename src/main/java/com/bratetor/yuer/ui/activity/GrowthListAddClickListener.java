/*
 * Handles the add button on the growth list screen.
 */
package com.bratetor.yuer.ui.activity;

import android.view.View;

class GrowthListAddClickListener implements View.OnClickListener {

    final GrowthListActivity activity;

    GrowthListAddClickListener(GrowthListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until the fragment exists and reports loaded. After that, a missing
        // selected baby sends the user to add a baby first; otherwise the user goes to add a
        // record for the selected baby.
        if (activity.growthFragment != null && activity.growthFragment.isLoaded()) {
            if (activity.selectedBaby == null) {
                BabyAddActivity.open(v.getContext());
            } else {
                GrowthAddActivity.open(v.getContext(), activity.selectedBaby);
            }
        }
    }

}
