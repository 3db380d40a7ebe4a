/*
 * Shows a paged list in an EasyRecyclerView, which draws its own progress, empty, error and
 * load-more layouts. initViews wires pull-to-refresh, load-more and both retry actions to loadData
 * or the PagedTask presenter, and sizes the empty and refresh layouts to the visible content
 * height. Results ending in "_GET_LIST" are handled here, a page counting as the first when
 * getPageNumber() equals getPageIndex(); other ids go to the base class. The base show methods for
 * loading, error and empty are routed to the recycler's own layouts.
 */
package com.bratetor.mama.common.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.bratetor.android.async.MessageTask;
import com.bratetor.android.async.PagedTask;
import com.bratetor.android.device.DeviceInfo;
import com.bratetor.android.device.StringUtils;
import com.bratetor.android.easyrecyclerview.EasyRecyclerView;
import com.bratetor.android.easyrecyclerview.decoration.DividerCallback;
import com.bratetor.android.easyrecyclerview.decoration.GridDividerBuilder;
import com.bratetor.android.easyrecyclerview.decoration.GridDividerDecoration;
import com.bratetor.android.easyrecyclerview.decoration.LinearDividerBuilder;
import com.bratetor.android.easyrecyclerview.decoration.LinearDividerDecoration;
import com.bratetor.easy.event.ErrorEvent;
import com.bratetor.mama.common.R;

import org.greenrobot.eventbus.EventBus;

public abstract class EasyRecyclerFragment extends EasyFragment {

	/**
	 * Package-visible so the retry listeners can switch it to its progress layout.
	 */
	EasyRecyclerView recyclerView;
	private MessageTask presenter2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter2 = createPresenter(getArguments());
	}

	@Override
	public void initViews(LayoutInflater inflater, View rootView) {
		recyclerView = (EasyRecyclerView) rootView.findViewById(R.id.recycler_view);

		recyclerView.setOnRefreshListener(new RecyclerRefreshListener(this));

		recyclerView.setOnLoadMoreListener(new RecyclerLoadMoreListener(this));

		recyclerView.setOnErrorRetryListener(new RecyclerErrorRetryListener(this));

		recyclerView.getAppearance().getEmptyHelper().retryListener = new RecyclerRetryClickListener(this);

		// Height left below the status bar, action bar and top offset, less one. Example: screen
		// 1920, status bar 75, action bar 168, offset 0 gives (int) 1677, then 1676.
		int contentHeight = (int) (DeviceInfo.getScreenHeight(getActivity()) - DeviceInfo.getStatusBarHeight(getActivity()) - getActionBarHeight() - getTopOffset()) - 1;
		recyclerView.getAppearance().getEmptyHelper().height = contentHeight;
		recyclerView.getAppearance().getRefreshHelper().height = contentHeight;
		recyclerView.getAppearance().getLoadMoreHelper().progressDrawable = getResources().getDrawable(R.drawable.circular_progress);
		recyclerView.getAppearance().getLoadMoreHelper().textColor = getResources().getColor(R.color.default_text);
		// 刷新指示器背景色和前景色
		recyclerView.setRefreshProgressBackgroundColor(getContext().getResources().getColor(R.color.text_primary));
		recyclerView.setRefreshProgressColor(0xE6FFFFFF, 0x96FFFFFF, 0x64FFFFFF, 0x32FFFFFF);

		// getAdapter is read here, during view creation, so the adapter must already exist.
		recyclerView.setAdapter(getAdapter());

		super.initViews(inflater, rootView);
	}

	/**
	 * Subclasses return extra space above the list, in the same units as the screen height, to
	 * shrink the empty and refresh layouts.
	 */
	public float getTopOffset() {
		return 0;
	}

	private float getActionBarHeight() {
		return getResources().getDimensionPixelSize(R.dimen.actionbar_height);
	}

	public abstract RecyclerView.Adapter getAdapter();

	/**
	 * 加载数据.
	 *
	 * @param firstTime true - 加载第一页，false - 加载下一页.
	 */
	@Override
	public void loadData(boolean firstTime) {
		// Unlike the base, no loading layout is shown and execute is not called; the retry
		// listeners show progress themselves before calling this.
		if (getPresenter() != null) {
			getPresenter().setListener(this);
			if (getListPresenter() != null) {
				if (firstTime) {
					getListPresenter().refresh();
				} else {
					getListPresenter().loadMore();
				}
			}
		}
	}

	/**
	 * refresh the list.
	 */
	public void refresh() {
		// Requires a presenter, since getListPresenter() is used directly.
		recyclerView.setRefreshing(true);
		getListPresenter().refresh();
	}

	public void finishRefresh() {
		recyclerView.notifyDataChanged();
	}

	@Override
	public void onLoaded(String requestId) {
		if (StringUtils.endsWith(requestId, "_GET_LIST")) {
			if (getListPresenter() != null) {
				// First page: switch from the progress or error layout to the list; later pages
				// only refresh the shown items.
				if (getListPresenter().getPageNumber() == getListPresenter().getPageIndex()) {
					recyclerView.showContentLayout();
				} else {
					recyclerView.notifyDataChanged();
				}
			}
		} else {
			super.onLoaded(requestId);
		}
	}

	@Override
	public void onUpdated(String requestId) {
		if (StringUtils.endsWith(requestId, "_GET_LIST")) {
			recyclerView.onLoadMoreStart();
		} else {
			super.onUpdated(requestId);
		}
	}

	/**
	 * Uses the same page test as onLoaded. The first page runs the base handler, which posts the
	 * event for 2007 and 2008, then shows the error layout unless the code is 2004, which keeps
	 * the empty layout. Later pages show a footer error, or a
	 * toast when the footer is disabled.
	 */
	@Override
	public void onError(String requestId, int errorId, String errorMessage) {
		if (StringUtils.endsWith(requestId, "_GET_LIST")) {
			if (getListPresenter().getPageNumber() == getListPresenter().getPageIndex()) {
				super.onError(requestId, errorId, errorMessage);
				if (errorId != 2004) {
					recyclerView.showErrorLayout();
				}
				// showContent is not overridden here, so the base version hides any state views in
				// the layout and keeps the recycler visible, letting its own error or empty layout
				// show.
				showContent();
			} else {
				if (recyclerView.isMoreProgressEnabled()) {
					recyclerView.onLoadMoreError();
				} else {
					Toast.makeText(getActivity(), "内容加载失败，请稍后再试", Toast.LENGTH_SHORT).show();
				}
				if (errorId == 2007 || errorId == 2008) {
					EventBus.getDefault().post(new ErrorEvent());
				}
			}
			if (recyclerView.isRefreshing()) {
				recyclerView.setRefreshing(false);
			}
		} else {
			super.onError(requestId, errorId, errorMessage);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public EasyRecyclerView getRecyclerView() {
		return this.recyclerView;
	}

	@Override
	public View[] getContentViews() {
		return new View[]{recyclerView};
	}

	public PagedTask getListPresenter() {
		// Cast only: a presenter that is not a PagedTask throws ClassCastException; a null
		// presenter gives null, which loadData and the load-more listener check.
		return (PagedTask) getPresenter();
	}

	public void addLinearDivider(int color, int width) {
		LinearDividerDecoration decoration = new LinearDividerBuilder(getContext())
				.color(color)
				.width(width)
				.build();
		recyclerView.addItemDecoration(decoration);
	}

	public void addGridDivider(int color, int width) {
		GridDividerDecoration decoration = new GridDividerBuilder(getContext())
				.color(color)
				.width(width).build();
		recyclerView.addItemDecoration(decoration);
	}

	public void addGridDividerWithCallback(int color, int width, DividerCallback callback) {
		GridDividerDecoration decoration = new GridDividerBuilder(getContext())
				.color(color)
				.width(width)
				.callback(callback)
				.build();
		recyclerView.addItemDecoration(decoration);
	}

	/**
	 * These overrides keep base calls, such as the showEmpty and showError made by the base
	 * onError, inside the recycler.
	 */
	@Deprecated
	@Override
	public void showLoading() {
		recyclerView.showProgressLayout();
	}

	@Deprecated
	@Override
	public void showError() {
		recyclerView.showErrorLayout();
	}

	@Deprecated
	@Override
	public void showEmpty() {
		recyclerView.showEmptyLayout();
	}
}
