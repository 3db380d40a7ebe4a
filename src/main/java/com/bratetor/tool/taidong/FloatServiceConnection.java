/*
 * Receives the TaidongService bind result for TaidongFloatManager, storing the bound service in
 * the manager's service field and setting it back to null when the connection drops.
 */
package com.bratetor.tool.taidong;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.bratetor.tool.taidong.service.TaidongBinder;

class FloatServiceConnection implements ServiceConnection {

    final TaidongFloatManager manager;

    FloatServiceConnection(TaidongFloatManager manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        manager.service = null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        TaidongBinder taidongBinder = (TaidongBinder) service;
        manager.service = taidongBinder.getService();

        // The value 1 equals the manager's MSG_UPDATE_COUNT, so the float label is brought up to
        // the service's current count as soon as the service is connected.
        manager.handler.sendEmptyMessage(1);
    }
}
