/*
 * Watches a RecyclerView adapter of FBRecyclerView and reacts to every kind of data-change
 * notification: range change, insert, remove, move or full change. After passing each one to the
 * base observer, it clears the view's loading flag and stops the swipe-refresh spinner. This lets
 * RecyclerScrollListener, which sets loading before asking for more data, trigger the next load
 * once new data arrives.
 */
package com.bratetor.android.view;

import android.support.v7.widget.RecyclerView.AdapterDataObserver;

/**
 * 适配器监听器
 *
 */
class AdapterChangeObserver extends AdapterDataObserver {
  
  final FBRecyclerView recyclerView;
  
  AdapterChangeObserver(final FBRecyclerView recyclerView) {
    super();
    this.recyclerView = recyclerView;
  }
  
  @Override
  public void onItemRangeChanged(final int positionStart,
                                 final int itemCount) {
    super.onItemRangeChanged(positionStart, itemCount);
    this.resetLoadingState();
  }
  
  @Override
  public void onItemRangeInserted(final int positionStart,
                                  final int itemCount) {
    super.onItemRangeInserted(positionStart, itemCount);
    this.resetLoadingState();
  }
  
  @Override
  public void onItemRangeRemoved(final int positionStart,
                                 final int itemCount) {
    super.onItemRangeRemoved(positionStart, itemCount);
    this.resetLoadingState();
  }
  
  @Override
  public void onItemRangeMoved(final int fromPosition,
                               final int toPosition,
                               final int itemCount) {
    super.onItemRangeMoved(fromPosition, toPosition, itemCount);
    this.resetLoadingState();
  }
  
  @Override
  public void onChanged() {
    super.onChanged();
    this.resetLoadingState();
  }
  
  private void resetLoadingState() {
    // 回复为未加载状态
    this.recyclerView.loading = false;
    // The spinner is stopped on any adapter change, whether a pull-to-refresh or a load-more
    // started the request.
    this.recyclerView.swipeRefreshLayout.setRefreshing(false);
  }
  
}
