/*
 * Submitted as a background task by WelcomeActivity. It shows the floating window only during the
 * active period and only when its service is not already running, so no second window starts.
 */
package com.bratetor.ui.activity;

import com.bratetor.tool.taidong.TaidongHelper;

class TaidongInitRunnable implements Runnable {
    final WelcomeActivity activity;

    TaidongInitRunnable(WelcomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        if (TaidongHelper.isInActivePeriod() && !TaidongHelper.isFloatServiceRunning()) {
        	TaidongHelper.showFloatWindow();
        }
    }
}
