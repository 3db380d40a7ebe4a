package android.feiben.template.fragment;

import android.feiben.view.OnLoadMoreListener;

/**
 * The recycler asks for more: the next page loads while there is one.
 */
class RecyclerLoadMoreListener implements OnLoadMoreListener {

    final TemplateRecyclerFragment fragment;

    RecyclerLoadMoreListener(TemplateRecyclerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        if (fragment.getRecyclerModel().hasMore()) {
            fragment.getRecyclerModel().loadNextPage();
        } else {
            fragment.getRecyclerView().loadMoreComplete();
        }
    }
}
