package net.drarazo.mama.ui.view;

import android.view.View;

/**
 * A click on the footer after a failed load-more tries the next page again.
 */
class RetryClickListener implements View.OnClickListener {

	private final EnhanceListView listView;

	RetryClickListener(EnhanceListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View v) {
		if (listView.loadingMoreView.isLoadError() && listView.loadMoreListener != null) {
			listView.showLoading();
			listView.loadMoreListener.onLoadMore();
		}
	}
}
