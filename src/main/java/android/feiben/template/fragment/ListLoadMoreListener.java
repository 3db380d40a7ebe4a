package android.feiben.template.fragment;

import android.feiben.template.view.OnLoadMoreListener;

/**
 * The list asks for more: the next page loads while there is one.
 */
class ListLoadMoreListener implements OnLoadMoreListener {

    final TemplateListFragment fragment;

    ListLoadMoreListener(TemplateListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        if (fragment.getListModel().hasMore()) {
            fragment.getListController().startLoadMore();
            fragment.getListModel().loadNextPage();
        }
    }
}
