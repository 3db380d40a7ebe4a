package android.feiben.template.view;

/**
 * A list view with a load-more footer. Implementations provide the abstract members; the others
 * follow from them.
 */
public interface LoadMoreListView {

    LoadMoreFooter getLoadMoreFooter();

    void setOnLoadMoreListener(OnLoadMoreListener listener);

    void setShowLoadFinishLabel(boolean showLoadFinishLabel);

    /** Footer in its loading state. */
    void showLoading();

    /** Footer in its error state (a click retries). */
    void showLoadError();

    /** Footer tells that the list is complete. */
    void showLoadFinish();

    default LoadMoreFooter getFooter() {
        return getLoadMoreFooter();
    }

    default void startLoadMore() {
        showLoading();
    }

    /** A page arrived: the footer goes away until the next page is asked for. */
    default void loadMoreComplete() {
        getLoadMoreFooter().hideFooter();
    }

    default void showLoadMoreError() {
        showLoadError();
    }

    /** Before the list loads again from its first page. */
    default void reset() {
        getLoadMoreFooter().hideFooter();
    }
}
