package com.bratetor.yuer.ui.activity;

import android.view.View;

import com.bratetor.yuer.dialog.OnBabySelectedListener;
import com.bratetor.yuer.dialog.SelectBabyDialog;
import com.bratetor.yuer.model.Baby;
import com.bratetor.yuer.util.GrowthCalculator;

/**
 * Opens the baby picker from the GrowthActivity title and switches the screen to the picked baby.
 */
class TitleClickListener implements View.OnClickListener, OnBabySelectedListener {

    final GrowthActivity activity;

    TitleClickListener(GrowthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With zero or one baby there is nothing to pick from.
        if (activity.growthItems != null && activity.growthItems.size() > 1) {
            SelectBabyDialog dialog = new SelectBabyDialog(v.getContext());
            dialog.setBabies(activity.growthItems, activity.selectedItem.babyId);
            dialog.setOnBabySelectedListener(this);
            dialog.show();
        }
    }

    @Override
    public void onBabySelected(Baby baby) {
        if (baby.babyId != activity.selectedItem.babyId) {
            GrowthCalculator.saveCurrentBabyId(baby.babyId);
            activity.selectedItem = baby;
            activity.refreshLockState();
            if (activity.fragment != null) {
                activity.fragment.setCurrentBaby(baby);
            }
        }
    }
}
