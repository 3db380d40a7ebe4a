/*
 * Handles BrowserActivity's action bar back button: the browser fragment decides how to go back,
 * and with no fragment the activity just finishes.
 */
package com.bratetor.mama.common.ui.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final BrowserActivity activity;

    BackClickListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.browserFragment != null) {
            activity.browserFragment.handleBack();
        } else {
            activity.finish();
        }
    }
}
