package com.bratetor.android.view;

/**
 * 刷新监听器
 *
 */
public interface RefreshListener {
  /**
   * Called on pull-to-refresh through SwipeRefreshListener.
   */
  void onRefresh();
}
