package com.bratetor.tool.foodyiji.ui;

import android.view.View;

/**
 * Attached to the more button on the detail screen's title bar.
 */
class DetailMoreClickListener implements View.OnClickListener {

    final FoodYiJiDetailActivity activity;

    DetailMoreClickListener(FoodYiJiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The more button has no action on this screen.
    }
}
