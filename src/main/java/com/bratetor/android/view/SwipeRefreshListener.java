/*
 * Adapts SwipeRefreshLayout's pull-to-refresh callback to FBRecyclerView's RefreshListener,
 * forwarding only when one is set. The spinner is stopped later by AdapterChangeObserver on the
 * next adapter change.
 */
package com.bratetor.android.view;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

/**
 * UI刷新及监听器
 *
 */
 class SwipeRefreshListener implements OnRefreshListener {
    
    final FBRecyclerView recyclerView;
    
     SwipeRefreshListener(final FBRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
    
    @Override
    public void onRefresh() {
        if (recyclerView.refreshListener != null) {
            recyclerView.refreshListener.onRefresh();
        }
    }
}
