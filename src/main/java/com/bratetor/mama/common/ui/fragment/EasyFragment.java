/*
 * Base fragment that switches among loading, empty, error and content views around a data request.
 * onCreate asks createPresenter for a MessageTask, onCreateView inflates getLayoutId() and runs
 * bindData, initViews and setupListeners in that order, and onActivityCreated starts
 * loadData(true). The presenter reports back through the ResultListener callbacks, which pick a
 * state; each show method makes one state visible and hides the rest, skipping views the layout
 * lacks. The presenter is released in onDestroy.
 */
package com.bratetor.mama.common.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratetor.android.async.MessageTask;
import com.bratetor.android.async.ResultListener;
import com.bratetor.android.async.SimpleTask;
import com.bratetor.android.device.StringResources;
import com.bratetor.android.device.StringUtils;
import com.bratetor.android.device.ViewUtils;
import com.bratetor.easy.event.ErrorEvent;
import com.bratetor.mama.common.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 内部提供显示各种状态的Fragment基类. 提供的状态包括:
 * <ul>
 * <li>Loading</li>
 * <li>Error</li>
 * <li>Empty</li>
 * <li>Content</li>
 * </ul>
 */
public abstract class EasyFragment extends Fragment implements ResultListener, FragmentContract {

	// 父view
	private View rootView;

	// 用于显示各个状态的View
	private View loadingView;

	private View errorView;

	private ViewStub emptyStub;

	/**
	 * Either the empty view found directly in the layout or the one inflated from the stub; null
	 * until one exists.
	 */
	private View emptyView;

	/**
	 * Kept so that text set before the stub is inflated is applied when showEmpty inflates it.
	 */
	private String emptyText;

	// 数据请求类
	private MessageTask presenter;

	/**
	 * 根据参数创建presenter
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter = createPresenter(getArguments());
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
	                               Bundle savedInstanceState) {
		rootView = inflater.inflate(getLayoutId(), null);
		// State views are bound first so the subclass hooks below can already use them and the
		// ButterKnife fields.
		bindStateViews(inflater, rootView);

		bindData(inflater, rootView);
		initViews(inflater, rootView);
		setupListeners(inflater, rootView);

		return rootView;
	}

	@Override
	public void initViews(LayoutInflater inflater, View rootView) {
	}

	@Override
	public void bindData(LayoutInflater inflater, View rootView) {
	}

	@Override
	public void setupListeners(LayoutInflater inflater, View rootView) {
	}

	private void bindStateViews(LayoutInflater inflater, View rootView) {
		ButterKnife.bind(this, rootView);
		loadingView = rootView.findViewById(R.id.fullscreen_loading);

		View v = rootView.findViewById(R.id.fullscreen_empty);
		if (v != null) {
			if (v instanceof ViewStub) {
				emptyStub = (ViewStub) v;
			} else {
				emptyView = v;
			}
		}

		errorView = rootView.findViewById(R.id.fullscreen_error);
		if (errorView != null) {
			// Tapping the full-screen error view reruns the first load.
			errorView.setOnClickListener(new RetryClickListener(this));
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadData(true);
	}

	/**
	 * 调用presenter.execute()方法加载数据
	 */
	public void loadData(boolean firstTime) {
		// With no presenter nothing happens, so fragments without data skip loading. The presenter
		// must be a SimpleTask, or the cast below fails.
		if (getPresenter() != null) {
			getPresenter().setListener(this);
			showLoading();
			((SimpleTask) getPresenter()).execute();
		}
	}

	@Override
	public void onDestroy() {
		if (getPresenter() != null) {
			getPresenter().release();
		}
		super.onDestroy();
	}

	/**
	 * Subclasses return the views that form the content state; null means the show methods touch
	 * only the state views.
	 */
	public View[] getContentViews() {
		return null;
	}

	/**
	 * Null arrays and null entries are skipped, so a layout without some state view still works.
	 */
	public void setViewsVisibility(int visibility, View... views) {
		if (views != null) {
			for (View v : views) {
				if (v != null) {
					v.setVisibility(visibility);
				}
			}
		}
	}

	public void showLoading() {
		setViewsVisibility(View.VISIBLE, loadingView);
		setViewsVisibility(View.GONE, emptyView);
		setViewsVisibility(View.GONE, errorView);
		setViewsVisibility(View.GONE, getContentViews());
	}

	public void showContent() {
		setViewsVisibility(View.GONE, loadingView);
		setViewsVisibility(View.GONE, emptyView);
		setViewsVisibility(View.GONE, errorView);
		setViewsVisibility(View.VISIBLE, getContentViews());
	}

	public void showError() {
		setViewsVisibility(View.GONE, loadingView);
		setViewsVisibility(View.GONE, emptyView);
		setViewsVisibility(View.VISIBLE, errorView);
		setViewsVisibility(View.GONE, getContentViews());
	}

	public void showEmpty() {
		setViewsVisibility(View.GONE, loadingView);
		if (emptyStub != null) {
			// A ViewStub can be inflated only once, so the stub is cleared and later calls reuse
			// emptyView.
			emptyView = emptyStub.inflate();
			emptyStub = null;
			if (StringUtils.isNotEmpty(emptyText)) {
				((TextView) emptyView.findViewById(R.id.empty_text)).setText(emptyText);
			}
		}
		setViewsVisibility(View.VISIBLE, emptyView);
		setViewsVisibility(View.GONE, errorView);
		setViewsVisibility(View.GONE, getContentViews());
	}

	public void setEmptyTextResId(int resId) {
		setEmptyText(StringResources.getString4(getActivity(), resId));
	}

	public void setEmptyText(String text) {
		this.emptyText = text;
		if (emptyView != null) {
			((TextView) emptyView.findViewById(R.id.empty_text)).setText(emptyText);
		}
	}

	public View getRootView() {
		return this.rootView;
	}

	@Override
	public void onLoaded(String requestId) {
		// Only request ids ending in "_GET_ITEM" switch to content; other ids leave the state as
		// it is.
		if (StringUtils.endsWith(requestId, "_GET_ITEM")) {
			showContent();
		}
	}

	@Override
	public void onSuccess(String requestId) {
	}

	@Override
	public void onUpdated(String requestId) {
	}

	@Override
	public void onError(String requestId, int errorId, String errorMessage) {
		// 2004 shows the empty state instead of the error state; 2007 and 2008 also post an
		// ErrorEvent on the default EventBus before the error state shows.
		if (errorId == 2004) {
			showEmpty();
		} else if (errorId == 2007 || errorId == 2008) {
			EventBus.getDefault().post(new ErrorEvent());
			showError();
		} else {
			showError();
		}
	}

	public void showRootView() {
		ViewUtils.setVisibility(View.VISIBLE, rootView);
	}

	public void hideRootView() {
		ViewUtils.setVisibility(View.GONE, rootView);
	}

	/**
	 * Pops all back stack entries.
	 */
	protected void popAllBackStack(FragmentManager manager) {
		// popBackStackImmediate returns false once the stack is empty, which ends the loop.
		while (manager.popBackStackImmediate()) {
		}
	}

	public MessageTask getPresenter() {
		return this.presenter;
	}

	@Override
	public MessageTask createPresenter(Bundle arguments) {
		return null;
	}

}
