/*
 * Applies a baby chosen in the selection dialog to the growth chart screen.
 */
package com.bratetor.yuer.ui.activity;

import com.bratetor.yuer.util.GrowthCalculator;
import com.bratetor.yuer.dialog.OnBabySelectedListener;
import com.bratetor.yuer.model.Baby;

class BabyGrowthSelectCallback implements OnBabySelectedListener {

    final BabyGrowthBabyClickListener parent;

    BabyGrowthSelectCallback(BabyGrowthBabyClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onBabySelected(Baby baby) {
        // Picking the baby already selected changes nothing. Otherwise the id is saved through
        // GrowthCalculator, then the field, title and fragment are updated in that order, so
        // updateLock reads the new baby.
        if (baby.babyId != parent.activity.selectedBaby.babyId) {
            GrowthCalculator.saveCurrentBabyId(baby.babyId);
            parent.activity.selectedBaby = baby;
            parent.activity.updateLock();
            if (parent.activity.growthFragment != null) {
                parent.activity.growthFragment.setCurrentBaby(baby);
            }
        }
    }
}
