/*
 * Opens SettingActivity from the tapped view's context when the settings icon in MyActivity's
 * action bar is tapped.
 */
package com.bratetor.ui.activity;

import android.view.View;

class MyActivitySettingClickListener implements View.OnClickListener {
    final MyActivity activity;

    MyActivitySettingClickListener(MyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override 
    public void onClick(View view) {
    	SettingActivity.launch(view.getContext());
    }
}
