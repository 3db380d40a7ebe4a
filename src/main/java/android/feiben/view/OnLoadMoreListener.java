package android.feiben.view;

/**
 * Called by FBRecyclerView when the list is scrolled near its end and more items can be loaded.
 */
public interface OnLoadMoreListener {

    void onLoadMore();
}
