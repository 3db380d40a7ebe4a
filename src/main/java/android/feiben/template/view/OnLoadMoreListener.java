package android.feiben.template.view;

/**
 * Called when a list wants its next page.
 */
public interface OnLoadMoreListener {

    void onLoadMore();
}
