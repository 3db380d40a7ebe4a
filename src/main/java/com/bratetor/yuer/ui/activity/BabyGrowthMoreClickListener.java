/*
 * Opens the growth screen's more menu with two items and hands clicks to BabyGrowthMoreCallback.
 */
package com.bratetor.yuer.ui.activity;

import android.view.View;

import com.bratetor.dialog.ActionBarMoreDialog;
import com.bratetor.dialog.MenuItem;

class BabyGrowthMoreClickListener implements View.OnClickListener {

    final BabyGrowthActivity activity;

    BabyGrowthMoreClickListener(BabyGrowthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActionBarMoreDialog dialog = new ActionBarMoreDialog(v.getContext());
        // BabyGrowthMoreCallback matches on these ids: 1 leads to the baby list and 2 to the
        // growth list.
        dialog.setItems(new MenuItem(1L, "宝宝管理"), new MenuItem(2L, "发育数据管理"));
        dialog.setOnMenuItemClickListener(new BabyGrowthMoreCallback(this));
        dialog.show();
    }

}
