package android.feiben.view;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Passes the pull-to-refresh of the inner SwipeRefreshLayout on to the FBRecyclerView's listener.
 */
class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final FBRecyclerView recyclerView;

    RefreshListener(FBRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onRefresh() {
        if (recyclerView.onRefreshListener != null) {
            recyclerView.onRefreshListener.onRefresh();
        }
    }
}
