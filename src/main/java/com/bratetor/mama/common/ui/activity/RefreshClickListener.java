/*
 * Reloads the page in BrowserActivity's browser fragment when the action bar refresh button is
 * clicked; until that fragment is set, the click does nothing.
 */
package com.bratetor.mama.common.ui.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

    final BrowserActivity activity;

    RefreshClickListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.browserFragment != null) {
            activity.browserFragment.reload();
        }
    }
}
