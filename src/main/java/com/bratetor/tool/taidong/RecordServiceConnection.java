/*
 * Links the record fragment to the bound service. On connect it stores the service from the
 * binder, makes the fragment its listener and loads data; on disconnect it nulls the field that
 * the click listeners check before use.
 */
package com.bratetor.tool.taidong;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.bratetor.tool.taidong.service.TaidongBinder;

class RecordServiceConnection implements ServiceConnection {

    final TaidongRecordFragment recordFragment;

    RecordServiceConnection(TaidongRecordFragment recordFragment) {
        this.recordFragment = recordFragment;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        recordFragment.service = null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The binder is cast without a check; any other binder type throws ClassCastException
        // here.
        TaidongBinder taidongBinder = (TaidongBinder) binder;
        recordFragment.service = taidongBinder.getService();
        recordFragment.service.setListener(recordFragment);
        recordFragment.loadData(true);
    }
}
