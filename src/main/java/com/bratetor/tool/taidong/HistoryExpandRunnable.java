/*
 * Runnable that, when run, expands the first group (index 0) of the history fragment's expandable
 * list.
 */
package com.bratetor.tool.taidong;

import android.widget.ExpandableListView;

class HistoryExpandRunnable implements Runnable {

    final TaidongHistoryFragment historyFragment;

    HistoryExpandRunnable(TaidongHistoryFragment historyFragment) {
        this.historyFragment = historyFragment;
    }

    @Override
    public void run() {
        ((ExpandableListView) historyFragment.listView).expandGroup(0);
    }
}
