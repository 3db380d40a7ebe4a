/*
 * Listens for screen on and off broadcasts for the float service. Screen on restarts its
 * once-a-second update timer, screen off cancels it, and any other action is ignored.
 */
package com.bratetor.tool.taidong.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bratetor.android.device.StringUtils;

class ScreenStateReceiver extends BroadcastReceiver {

    final TaidongFloatService service;

    ScreenStateReceiver(TaidongFloatService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (StringUtils.isEqual(action, Intent.ACTION_SCREEN_ON)) {
            service.startTimer();
        } else if (StringUtils.isEqual(action, Intent.ACTION_SCREEN_OFF)) {
            service.stopTimer();
        }
    }
}
