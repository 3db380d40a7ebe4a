/*
 * Opens the add-baby screen from the list screen's add button using the tapped view's context; the
 * stored activity is not used.
 */
package com.bratetor.yuer.ui.activity;

import android.view.View;

class BabyListAddClickListener implements View.OnClickListener {

    final BabyListActivity activity;

    BabyListAddClickListener(BabyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BabyAddActivity.open(v.getContext());
    }

}
