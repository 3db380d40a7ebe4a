package com.bratetor.tool.taidong;

import android.view.View;

class RecordActionClickListener implements View.OnClickListener {

    final TaidongRecordFragment recordFragment;

    RecordActionClickListener(TaidongRecordFragment recordFragment) {
        this.recordFragment = recordFragment;
    }

    @Override
    public void onClick(View v) {
        //记录一次胎动
        if (recordFragment.service != null) {
            // Counts one movement. Taps are ignored while no service is bound.
            recordFragment.service.recordMovement();
        }
    }
}
