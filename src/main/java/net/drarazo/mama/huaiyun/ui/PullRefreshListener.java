package net.drarazo.mama.huaiyun.ui;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull down shows the previous advice of the list, pull up the next one. At either end the pull
 * just ends.
 */
class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

	final AdviceDetailActivity$AdviceDetailFragment fragment;

	PullRefreshListener(AdviceDetailActivity$AdviceDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		if (fragment.position > 0) {
			fragment.position--;
			fragment.loadData();
		}
		refreshView.onRefreshComplete();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		if (fragment.position < fragment.adviceList.size() - 1) {
			fragment.position++;
			fragment.loadData();
		}
		refreshView.onRefreshComplete();
	}
}
