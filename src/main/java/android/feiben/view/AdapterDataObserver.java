/*
 * Listens on the recycler's adapter and, on every kind of change notification, clears the
 * FBRecyclerView's loadingMore flag and turns off its refreshing state, so any data update ends
 * both.
 */
package android.feiben.view;

import android.support.v7.widget.RecyclerView;

/**
 * Any change of the adapter's data ends a running load-more and the refresh indicator.
 */
class AdapterDataObserver extends RecyclerView.AdapterDataObserver {

    final FBRecyclerView recyclerView;

    AdapterDataObserver(FBRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged() {
        reset();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        reset();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        reset();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        reset();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        reset();
    }

    private void reset() {
        // Writes the package-visible loadingMore field of FBRecyclerView directly, which needs
        // this class in the same package.
        recyclerView.loadingMore = false;
        recyclerView.setRefreshing(false);
    }
}
