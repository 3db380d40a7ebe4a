/*
 * Error-retry action: shows the recycler's progress layout, since EasyRecyclerFragment.loadData
 * shows none, then reloads the first page.
 */
package com.bratetor.mama.common.ui.fragment;

import com.bratetor.android.easyrecyclerview.OnErrorRetryListener;

class RecyclerErrorRetryListener implements OnErrorRetryListener {
	final EasyRecyclerFragment fragment;

	RecyclerErrorRetryListener(EasyRecyclerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorRetry() {
		fragment.recyclerView.showProgressLayout();
		fragment.loadData(true);
	}
}
