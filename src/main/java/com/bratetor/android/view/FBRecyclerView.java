/*
 * Wraps a RecyclerView inside a SwipeRefreshLayout and overlays a hidden image anchored to the
 * bottom-right corner, all inside one FrameLayout. Construction connects swipe gestures, taps on
 * the overlay and scroll events of the inner list to helper listener objects, each built with this
 * view, so those helpers can reach the listeners, flags and adapter kept in its package-private
 * fields. Most public methods either pass straight through to the inner RecyclerView or
 * SwipeRefreshLayout, or just store a listener or flag. setAdapter also hands this view to the
 * adapter and registers an observer on it.
 */
package com.bratetor.android.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bratetor.android.device.DensityUtils;
import com.bratetor.android.device.ViewUtils;
import com.bratetor.android.easyrecyclerview.decoration.Divider;
import com.bratetor.android.easyrecyclerview.decoration.DividerBuilder;
import com.bratetor.android.easyrecyclerview.decoration.GridDivider;
import com.bratetor.android.easyrecyclerview.decoration.GridDividerBuilder;
import com.bratetor.android.easyrecyclerview.decoration.GridDividerCallback;

public class FBRecyclerView extends FrameLayout {

	RecyclerView recyclerView;
	RecyclerAdapter adapter;

	RefreshListener refreshListener;
	LoadMoreListener loadMoreListener;
	/**
	 * Kept here and not set on the inner RecyclerView, whose own scroll listener is fixed once in
	 * initView.
	 */
	RecyclerView.OnScrollListener scrollListener;
	LayoutManagerType emptyDataListener;

	private final int spanCount = 4;

	int pageSize = 20;

	Animation fadeInAnimation;
	Animation fadeOutAnimation;

	SwipeRefreshLayout swipeRefreshLayout;
	ImageView backTopView;

	public FBRecyclerView(Context context) {
		this(context, null);
	}

	public FBRecyclerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FBRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// All three constructors end here, so the child views exist before any public method runs.
		initView(attrs);
	}

	private void initView(final AttributeSet attrs) {
		// Built first so the RecyclerView can be added as its child; the swipe gesture acts on the
		// content it wraps.
		swipeRefreshLayout = new SwipeRefreshLayout(getContext());
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshListener(this));

		recyclerView = new RecyclerView(getContext());
		swipeRefreshLayout.addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// Both fill the frame, so the list covers this whole view.
		addView(swipeRefreshLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		fadeInAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);

		backTopView = new ImageView(getContext());
		// Starts GONE so it takes no space and catches no taps until made visible.
		backTopView.setVisibility(GONE);
		backTopView.setImageResource(R.drawable.ic_backtop);
		// This LayoutParams is FrameLayout's nested class, which is why gravity can pin the view
		// to a corner. The margins are given in dp so the gap from the edges looks the same on
		// screens of any density.
		LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
		lp.rightMargin = DensityUtils.dpToPx(getContext(), 15f);
		lp.bottomMargin = DensityUtils.dpToPx(getContext(), 20f);
		// Added after the swipe layout, and FrameLayout draws its children in order, so this view
		// sits on top of the list.
		addView(backTopView, lp);
		backTopView.setOnClickListener(new ScrollToTopListener(this));

		// Scroll events go to a helper built with this view, not straight to scrollListener.
		recyclerView.setOnScrollListener(new RecyclerScrollListener(this));
	}

	boolean footerEnabled = true;
	boolean loadMoreEnabled = true;
	/**
	 * Volatile, so a write on one thread is seen by a read on another.
	 */
	volatile boolean loading = false;

	public void enableLoadMore() {
		loadMoreEnabled = true;
	}

	public void disableLoadMore() {
		loadMoreEnabled = false;
	}

	public boolean isLoadMoreEnabled() {
		return loadMoreEnabled;
	}

	public void setOnLoadMoreListener(LoadMoreListener listener) {
		this.loadMoreListener = listener;
	}

	protected LoadMoreListener getLoadMoreListener() {
		return loadMoreListener;
	}

	public void setOnRefreshListener(RefreshListener listener) {
		this.refreshListener = listener;
	}

	public void setOnScrollListener(RecyclerView.OnScrollListener listener) {
		this.scrollListener = listener;
	}

	public void enableFooter() {
		this.footerEnabled = true;
	}

	public void hideBackTop() {
		this.footerEnabled = false;
		ViewUtils.setViewsVisibility(GONE, new View[]{backTopView});
	}

	public void setBackTopPosition(int corner) {
	}

	public void setLayoutManager(RecyclerView.LayoutManager layout) {
		recyclerView.setLayoutManager(layout);
	}

	public RecyclerView.LayoutManager getLayoutManager() {
		return recyclerView.getLayoutManager();
	}

	public void setAdapter(RecyclerAdapter adapter) {
		// A null adapter is ignored, and the previous adapter stays in place.
		if (adapter != null) {
			this.adapter = adapter;
			this.adapter.attachRecyclerView(this);
			recyclerView.setAdapter(adapter);
			// Any refresh spinner still showing is stopped when new data is attached.
			swipeRefreshLayout.setRefreshing(false);
			// Each call registers a fresh observer, so setting the same adapter twice adds two.
			this.adapter.registerAdapterDataObserver(new AdapterChangeObserver(this));
		}
	}

	public RecyclerAdapter getAdapter() {
		return adapter;
	}

	public void setHasFixedSize(boolean hasFixedSize) {
		recyclerView.setHasFixedSize(hasFixedSize);
	}

	public void setRefreshing(boolean refreshing) {
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setRefreshing(refreshing);
		}
	}

	public boolean isRefreshing() {
		return swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing();
	}

	public void setRefreshProgressBackgroundColor(int color) {
		swipeRefreshLayout.setProgressBackgroundColorSchemeColor(color);
	}

	public void setRefreshProgressColor(int... colors) {
		swipeRefreshLayout.setColorSchemeColors(colors);
	}

	public void setRefreshEnabled(boolean enabled) {
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setEnabled(enabled);
		}
	}

	public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
		recyclerView.addItemDecoration(decoration);
	}

	public void addDivider(int color, int size) {
		// Each call adds one more decoration; decorations stack and are never replaced here.
		Divider divider = new DividerBuilder(getContext()).color(color).size(size).build();
		recyclerView.addItemDecoration(divider);
	}

	public void addGridDivider(int color, int size) {
		GridDivider gridDivider = new GridDividerBuilder(getContext()).color(color).size(size).build();
		recyclerView.addItemDecoration(gridDivider);
	}

	public void addGridDecoration(int color, int size, GridDividerCallback provider) {
		// Same as addGridDivider, except that the callback is passed to the builder as well.
		GridDivider gridDivider = new GridDividerBuilder(getContext()).color(color).size(size).callback(provider).build();
		recyclerView.addItemDecoration(gridDivider);
	}

}
