/*
 * On click, asks for confirmation before stopping a recording: an alert titled with the product
 * name whose stop button runs RecordStopConfirmListener.
 */
package com.bratetor.tool.taidong;

import android.view.View;

import com.bratetor.R;
import com.bratetor.helper.LoadingDialogHelper;

class RecordStopClickListener implements View.OnClickListener {

    final TaidongRecordFragment recordFragment;

    RecordStopClickListener(TaidongRecordFragment recordFragment) {
        this.recordFragment = recordFragment;
    }

    @Override
    public void onClick(View v) {
        // The confirm listener gets this object and reaches the fragment through it; the not-stop
        // button has no listener.
        LoadingDialogHelper.createAlertDialog(v.getContext(),
                recordFragment.getString(R.string.productName),
                recordFragment.getString(R.string.tool_taidong_tip_confirm_stop),
                recordFragment.getString(R.string.str_stop), new RecordStopConfirmListener(this),
                recordFragment.getString(R.string.str_not_stop), null).show();
    }
}
