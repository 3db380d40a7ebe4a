/*
 * Collapses the expandable-list group that holds the top visible row of the history fragment's
 * list whenever the clicked view is pressed.
 */
package com.bratetor.tool.taidong;

import android.view.View;
import android.widget.ExpandableListView;

import com.bratetor.android.view.PinnedHeaderExpandableListView;

class HistoryCollapseClickListener implements View.OnClickListener {

    final TaidongHistoryFragment historyFragment;

    HistoryCollapseClickListener(TaidongHistoryFragment historyFragment) {
        this.historyFragment = historyFragment;
    }

    @Override
    public void onClick(View v) {
        PinnedHeaderExpandableListView listView = (PinnedHeaderExpandableListView) historyFragment.listView;
        // The flat index of the first visible row is turned into a packed position and its group
        // part extracted, so the group is collapsed even when a child row is at the top.
        listView.collapseGroup(ExpandableListView.getPackedPositionGroup(listView
                .getExpandableListPosition(listView.getFirstVisiblePosition())));
    }
}
