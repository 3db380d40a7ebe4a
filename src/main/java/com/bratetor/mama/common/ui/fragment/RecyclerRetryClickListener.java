/*
 * Click handler for the empty layout's retry: shows the progress layout, then reloads the first
 * page through loadData(true).
 */
package com.bratetor.mama.common.ui.fragment;

import android.view.View;

class RecyclerRetryClickListener implements View.OnClickListener {
	final EasyRecyclerFragment fragment;

	RecyclerRetryClickListener(EasyRecyclerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.recyclerView.showProgressLayout();
		fragment.loadData(true);
	}
}
