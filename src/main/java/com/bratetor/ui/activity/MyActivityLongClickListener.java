/*
 * Opens an EnvironmentDialog when the title in MyActivity is long-pressed.
 */
package com.bratetor.ui.activity;

import android.view.View;

import com.bratetor.android.environment.EnvironmentDialog;

class MyActivityLongClickListener implements View.OnLongClickListener {
    final MyActivity activity;

    MyActivityLongClickListener(MyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override public boolean onLongClick(View view) {
        new EnvironmentDialog(activity).show();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
