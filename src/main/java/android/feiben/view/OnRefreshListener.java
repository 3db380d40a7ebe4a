package android.feiben.view;

/**
 * Called by FBRecyclerView when the list is pulled down to refresh.
 */
public interface OnRefreshListener {

    void onRefresh();
}
