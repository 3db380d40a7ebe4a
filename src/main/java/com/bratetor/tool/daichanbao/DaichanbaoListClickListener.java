/*
 * Forwards every click, whatever view it came from, to the list activity's updateLock method.
 */
package com.bratetor.tool.daichanbao;

import android.view.View;

/**
 * 待产包清单页面的click listener
 */
class DaichanbaoListClickListener implements View.OnClickListener {
    final DaichanbaoListActivity activity;

    DaichanbaoListClickListener(DaichanbaoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.updateLock();
    }
}
