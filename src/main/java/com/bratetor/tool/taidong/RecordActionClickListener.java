package com.bratetor.tool.taidong;

import android.view.View;

class RecordActionClickListener implements View.OnClickListener {

    final TaidongRecordFragment recordFragment;

    RecordActionClickListener(TaidongRecordFragment recordFragment) {
        this.recordFragment = recordFragment;
    }

    @Override
    public void onClick(View v) {
        //暂停:继续
        if (recordFragment.service != null) {
            // Toggles between paused and running. Taps are ignored while no service is bound.
            recordFragment.service.togglePause();
        }
    }
}
