package com.bratetor.tool.taidong;

import android.view.View;

class RecordStartClickListener implements View.OnClickListener {

    final TaidongRecordFragment recordFragment;

    RecordStartClickListener(TaidongRecordFragment recordFragment) {
        this.recordFragment = recordFragment;
    }

    @Override
    public void onClick(View v) {
        // Does nothing until a connection sets service. It starts a session, then shows the record
        // view.
        if (recordFragment.service != null) {
            recordFragment.service.start();
            recordFragment.showRecordView(true);
            recordFragment.updateRecordInfo();
        }
    }
}
