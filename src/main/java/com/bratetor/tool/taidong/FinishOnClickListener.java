/*
 * Dialog click listener that finishes the TaidongCompleteActivity it was built with, whichever
 * button or dialog triggers it.
 */
package com.bratetor.tool.taidong;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {

    final TaidongCompleteActivity activity;

    FinishOnClickListener(TaidongCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
