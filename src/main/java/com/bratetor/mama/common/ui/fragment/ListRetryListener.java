/*
 * Load-more callback for EasyListFragment: shows footer progress, then asks the PagedTask for the
 * next page, whose result reaches onUpdated or onError.
 */
package com.bratetor.mama.common.ui.fragment;

import android.feiben.template.view.LoadMoreListView;
import android.feiben.template.view.OnLoadMoreListener;

class ListRetryListener implements OnLoadMoreListener {
	final EasyListFragment fragment;

	ListRetryListener(EasyListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore() {
		((LoadMoreListView) fragment.getListView()).startLoadMore();
		fragment.getListPresenter().loadMore();
	}
}
