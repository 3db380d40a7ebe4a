/*
 * Applies a baby picked in the dialog to the growth list screen.
 */
package com.bratetor.yuer.ui.activity;

import com.bratetor.yuer.dialog.OnBabySelectedListener;
import com.bratetor.yuer.model.Baby;

class GrowthListSelectCallback implements OnBabySelectedListener {

    final GrowthListBabyClickListener parent;

    GrowthListSelectCallback(GrowthListBabyClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onBabySelected(Baby baby) {
        // Reselecting the current baby does nothing. The choice is not saved through
        // GrowthCalculator; only the field, the title and the fragment's record list change.
        if (baby.babyId != parent.activity.selectedBaby.babyId) {
            parent.activity.selectedBaby = baby;
            parent.activity.updateLock();
            if (parent.activity.growthFragment != null) {
                parent.activity.growthFragment.loadBabyGrowths(baby);
            }
        }
    }
}
