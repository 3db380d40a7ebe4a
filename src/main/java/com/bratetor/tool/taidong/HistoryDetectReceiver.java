package com.bratetor.tool.taidong;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bratetor.android.device.StringUtils;

class HistoryDetectReceiver extends BroadcastReceiver {

    final TaidongHistoryFragment historyFragment;

    HistoryDetectReceiver(TaidongHistoryFragment historyFragment) {
        this.historyFragment = historyFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Only the detect-complete broadcast is handled. The fragment shows its loading view
        // first, then reloads through its presenter.
        if (StringUtils.isEqual(action, "drarazo.intent.action.TAIDONG_DETECT_COMPLETE")) {
            historyFragment.showLoading();
            historyFragment.historyPresenter.refresh();
        }
    }
}
