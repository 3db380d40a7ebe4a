/*
 * Click handler that jumps FBRecyclerView's inner RecyclerView straight to position 0 without
 * smooth scrolling, doing nothing while that view is null.
 */
package com.bratetor.android.view;

import android.view.View;

/**
 * 返回顶部监听器
 *
 */
class ScrollToTopListener implements View.OnClickListener {
  
  final FBRecyclerView recyclerView;
  
  ScrollToTopListener(final FBRecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }
  
  @Override
  public void onClick(final View view) {
    if (recyclerView.recyclerView != null) {
      recyclerView.recyclerView.scrollToPosition(0);
    }
  }
}
