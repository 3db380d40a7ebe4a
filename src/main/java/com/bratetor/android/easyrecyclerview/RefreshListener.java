/*
 * Passes the SwipeRefreshLayout pull gesture on to the EasyRecyclerView's onRefreshListener. That
 * field is read on every pull, so a listener set or cleared later takes effect, and null is
 * skipped.
 */
package com.bratetor.android.easyrecyclerview;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final EasyRecyclerView recyclerView;

    RefreshListener(EasyRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onRefresh() {
        if (recyclerView.onRefreshListener != null) {
            recyclerView.onRefreshListener.onRefresh();
        }
    }
}
