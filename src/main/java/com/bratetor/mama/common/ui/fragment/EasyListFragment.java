/*
 * Shows a paged list from a PagedTask presenter in a ListView, with a load-more footer when the
 * view is a LoadMoreListView. Results ending in "_GET_LIST" are handled here: a load redraws the
 * adapter and picks the empty or content state, an update closes the footer, and an error at page
 * number 0 uses the base full-screen states while later errors show in the footer. Other request
 * ids fall through to the base class.
 */
package com.bratetor.mama.common.ui.fragment;

import android.feiben.template.view.LoadMoreListView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.bratetor.android.async.PagedTask;
import com.bratetor.android.device.StringUtils;
import com.bratetor.android.view.ListBackedAdapter;
import com.bratetor.easy.event.ErrorEvent;
import com.bratetor.mama.common.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 专门用于加载列表的Fragment类.
 */
public abstract class EasyListFragment extends EasyFragment {

	private ListView listView;

	@Override
	public void initViews(LayoutInflater inflater, View rootView) {
		super.initViews(inflater, rootView);
		listView = (ListView) rootView.findViewById(R.id.list_view);
		// A plain ListView gets no load-more listener.
		if (getListView() instanceof LoadMoreListView) {
			// 设置加载更多监听器
			((LoadMoreListView) getListView()).setOnLoadMoreListener(new ListRetryListener(this));
		}
	}

	public abstract ListBackedAdapter getAdapter();

	@Override
	public void setupListeners(LayoutInflater inflater, View rootView) {
		super.setupListeners(inflater, rootView);
		if (getAdapter() != null) {
			getListView().setAdapter(getAdapter());
		}
	}

	/**
	 * Does not call super. The first load refreshes; later loads keep the list shown and fetch the
	 * next page.
	 */
	@Override
	public void loadData(boolean firstTime) {
		if (getPresenter() != null) {
			getPresenter().setListener(this);
			if (getListView() instanceof LoadMoreListView) {
				((LoadMoreListView) getListView()).startLoadMore();
			}

			if (firstTime) {
				getListPresenter().refresh();
			} else {
				showContent();
				getListPresenter().loadMore();
			}
		}
	}

	@Override
	public void onLoaded(String requestId) {
		if (StringUtils.endsWith(requestId, "_GET_LIST")) {
			if (getAdapter() != null) {
				getAdapter().notifyDataSetChanged();
			}
			if (getListPresenter().getItems().isEmpty()) {
				showEmpty();
			} else {
				showContent();
			}
		} else {
			super.onLoaded(requestId);
		}
	}

	@Override
	public void onUpdated(String requestId) {
		if (StringUtils.endsWith(requestId, "_GET_LIST")) {
			if (getListView() instanceof LoadMoreListView) {
				((LoadMoreListView) getListView()).loadMoreComplete();
			}
		} else {
			super.onUpdated(requestId);
		}
	}

	@Override
	public void onError(String requestId, int errorId, String errorMessage) {
		if (StringUtils.endsWith(requestId, "_GET_LIST")) {
			// Example: a failure while getPageNumber() is 0 hides the footer and shows the base
			// full-screen error or empty view; with page number 2 the list stays and only the
			// footer reports the error.
			if (getListPresenter().getPageNumber() == 0) {
				if (getListView() instanceof LoadMoreListView) {
					((LoadMoreListView) getListView()).getFooter().hideFooter();
				}
				super.onError(requestId, errorId, errorMessage);
			} else {
				if (getListView() instanceof LoadMoreListView) {
					((LoadMoreListView) getListView()).showLoadMoreError();
				}

				// The base handler is skipped on this path, so the event for 2007 and 2008 is
				// posted here.
				if (errorId == 2007 || errorId == 2008) {
					EventBus.getDefault().post(new ErrorEvent());
				}
			}
		} else {
			super.onError(requestId, errorId, errorMessage);
		}
	}

	public ListView getListView() {
		return this.listView;
	}

	@Override
	public View[] getContentViews() {
		// Lets the base show methods hide and show the list.
		return new View[]{listView};
	}

	public PagedTask getListPresenter() {
		// Cast only: the presenter from createPresenter must be a PagedTask or this throws
		// ClassCastException, and a null presenter gives null.
		return (PagedTask) getPresenter();
	}

	@Override
	public void onDestroy() {
		if (getAdapter() != null) {
			getAdapter().onDataChanged();
		}
		super.onDestroy();
	}
}
