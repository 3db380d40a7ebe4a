/*
 * Callback that RecyclerScrollListener invokes to request more items near the list's end.
 */
package com.bratetor.android.view;

/**
 * 加载更多监听器
 */
public interface LoadMoreListener {
  void onLoadMore();
}
