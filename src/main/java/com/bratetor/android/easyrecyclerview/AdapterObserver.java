/*
 * Listens for the adapter's change notifications and, after any change, insert, remove, move or
 * full refresh, resets the EasyRecyclerView's loading flags and decides again which overlay shows.
 * Each callback logs, forwards to the base observer, then runs refreshState. Every kind of change
 * therefore ends in the same state: swipe spinner stopped, more-progress hidden, and the empty
 * view shown only when no error view is up, the wrapped item count is zero and showEmpty is set.
 */
package com.bratetor.android.easyrecyclerview;

import android.support.v7.widget.RecyclerView;

import com.bratetor.android.easyrecyclerview.log.EasyLog;

/**
 * AdapterDataObserver
 */
class AdapterObserver extends RecyclerView.AdapterDataObserver {
    final EasyRecyclerView recyclerView;

    AdapterObserver(EasyRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged() {
        EasyLog.log("AdapterDataObserver.onChanged");
        super.onChanged();
        refreshState();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        EasyLog.log("AdapterDataObserver.onItemRangeChanged. positionStart=" + positionStart + ", itemCount=" + itemCount);
        super.onItemRangeChanged(positionStart, itemCount);
        refreshState();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        EasyLog.log("AdapterDataObserver.onItemRangeChanged. positionStart=" + positionStart + ", itemCount=" + itemCount);
        super.onItemRangeInserted(positionStart, itemCount);
        refreshState();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        EasyLog.log("AdapterDataObserver.onItemRangeRemoved. positionStart=" + positionStart + ", itemCount=" + itemCount);
        super.onItemRangeRemoved(positionStart, itemCount);
        refreshState();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        EasyLog.log("AdapterDataObserver.onItemRangeMoved. fromPosition=" + fromPosition + ", toPosition=" + toPosition + ", itemCount=" + itemCount);
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        refreshState();
    }

    private void refreshState() {
        // Clearing refreshLoading re-arms ScrollListener, which sets this flag before calling
        // onLoadMore and returns early while it stays true.
        recyclerView.refreshLoading = false;
        recyclerView.isLoadingMore = false;

        if (recyclerView.swipeRefreshLayout != null) {
            recyclerView.swipeRefreshLayout.setRefreshing(false);
        }

        // 不论隐藏或显示先干掉MoreProgress
        ViewUtils.hideView(recyclerView.moreProgressViewWrapper);

        // A visible error view takes precedence over the empty view.
        if (ViewUtils.isShowing(recyclerView.errorViewWrapper)) {
            ViewUtils.hideView(recyclerView.emptyViewWrapper);
        } else {
            if (recyclerView.wrapperAdapter.getWrappedItemCount() == 0 && recyclerView.showEmpty) {
                ViewUtils.show(recyclerView.emptyViewWrapper);
                ViewUtils.hideView(recyclerView.moreProgressViewWrapper);

                // Marking a load as in progress while the empty view is up keeps ScrollListener's
                // load-more branch from firing on an empty list until the next notification clears
                // the flag.
                recyclerView.isLoadingMore = true;
            } else {
                ViewUtils.hideView(recyclerView.emptyViewWrapper);
            }
        }
    }
}
