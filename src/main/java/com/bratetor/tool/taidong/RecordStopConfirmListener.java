package com.bratetor.tool.taidong;

import android.content.DialogInterface;

class RecordStopConfirmListener implements DialogInterface.OnClickListener {

    final RecordStopClickListener recordStopListener;

    RecordStopConfirmListener(RecordStopClickListener recordStopListener) {
        this.recordStopListener = recordStopListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The service may have disconnected while the dialog was open. Then the session goes on
        // and the view stays unchanged.
        if (recordStopListener.recordFragment.service != null) {
            recordStopListener.recordFragment.service.stop();
            recordStopListener.recordFragment.showRecordView(false);
        }
    }
}
