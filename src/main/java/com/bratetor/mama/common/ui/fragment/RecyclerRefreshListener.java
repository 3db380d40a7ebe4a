/*
 * Pull-to-refresh callback that reloads the first page through the fragment's loadData(true),
 * leaving progress to the recycler.
 */
package com.bratetor.mama.common.ui.fragment;

import com.bratetor.android.easyrecyclerview.OnRefreshListener;

class RecyclerRefreshListener implements OnRefreshListener {
	final EasyRecyclerFragment fragment;

	RecyclerRefreshListener(EasyRecyclerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.loadData(true);
	}
}
