/*
 * Handles taps on the growth screen title. With more than one baby it shows SelectBabyDialog with
 * the current baby preselected and routes the choice to BabyGrowthSelectCallback.
 */
package com.bratetor.yuer.ui.activity;

import android.view.View;

import com.bratetor.yuer.dialog.SelectBabyDialog;

class BabyGrowthBabyClickListener implements View.OnClickListener {

    final BabyGrowthActivity activity;

    BabyGrowthBabyClickListener(BabyGrowthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With zero or one baby, or before updateBabies has run, the tap is ignored.
        if (activity.babies != null && activity.babies.size() > 1) {
            SelectBabyDialog dialog = new SelectBabyDialog(v.getContext());
            dialog.setBabies(activity.babies, activity.selectedBaby.babyId);
            dialog.setOnBabySelectedListener(new BabyGrowthSelectCallback(this));
            dialog.show();
        }
    }

}
