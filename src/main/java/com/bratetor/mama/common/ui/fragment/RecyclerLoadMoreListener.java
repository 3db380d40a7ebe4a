/*
 * Load-more callback that asks the PagedTask for the next page, doing nothing while the fragment
 * has no presenter.
 */
package com.bratetor.mama.common.ui.fragment;

import com.bratetor.android.easyrecyclerview.OnLoadMoreListener;

class RecyclerLoadMoreListener implements OnLoadMoreListener {
	final EasyRecyclerFragment fragment;

	RecyclerLoadMoreListener(EasyRecyclerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore() {
		if (fragment.getListPresenter() != null) {
			fragment.getListPresenter().loadMore();
		}
	}
}
