/*
 * Scroll listener for FBRecyclerView. It first forwards each scroll to the user's listener, then
 * finds the last visible adapter position to drive two features: a back-to-top view that fades in
 * once that position passes pageSize, and automatic load-more when the end is near. It works with
 * AdapterChangeObserver through the shared loading flag: this class sets it before calling
 * onLoadMore, and the observer clears it on the next adapter change, so no further load is
 * triggered in between.
 */
package com.bratetor.android.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.LayoutManager;
import android.support.v7.widget.RecyclerView.OnScrollListener;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.bratetor.android.device.ViewUtils;

/**
 * 滚动监听器
 *
 */
class RecyclerScrollListener extends OnScrollListener {
  
  final FBRecyclerView recyclerView;
  /**
   * Reused buffer for the last visible position of each span of a staggered grid.
   */
  private int[] spanPositions;
  
  RecyclerScrollListener(final FBRecyclerView recyclerView) {
    super();
    this.recyclerView = recyclerView;
  }
  
  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    
    if (this.recyclerView.scrollListener != null) {
      this.recyclerView.scrollListener.onScrolled(recyclerView, dx, dy);
    }
    
    final LayoutManager layoutManager = recyclerView.getLayoutManager();
    final int itemCount = layoutManager.getItemCount();
    
    // 根据布局管理器确定布局类型
    if (this.recyclerView.layoutManagerType == null) {
      // The layout type is detected on the first scroll and cached in FBRecyclerView, so later
      // scrolls skip these instanceof checks.
      if (layoutManager instanceof LinearLayoutManager) {
        this.recyclerView.layoutManagerType = LayoutManagerType.LINEAR;
      } else if (layoutManager instanceof GridLayoutManager) {
        this.recyclerView.layoutManagerType = LayoutManagerType.GRID;
      } else if (layoutManager instanceof StaggeredGridLayoutManager) {
        this.recyclerView.layoutManagerType = LayoutManagerType.STAGGERED_GRID;
      } else {
        // Any other layout manager fails on the first scroll event.
        throw new RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
      }
    }
    
    
    // Stays -1 if no case matches; the finder methods also return -1 when nothing is visible.
    int lastVisibleItemPosition = -1;
    
    // 关键,找到最后一个可见位置
    switch (this.recyclerView.layoutManagerType) {
      case LINEAR:
        lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        break;
      case GRID:
        lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        break;
      case STAGGERED_GRID:
        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
        if (this.spanPositions == null || this.spanPositions.length != staggeredGridLayoutManager.getSpanCount()) {
          // The array is sized from the span count and sized again when that count changes.
          this.spanPositions = new int[staggeredGridLayoutManager.getSpanCount()];
        }
        staggeredGridLayoutManager.findLastVisibleItemPositions(this.spanPositions);
        // Each span reports its own last visible item, and the largest is used: spans reporting 10
        // and 12 give 12.
        lastVisibleItemPosition = findMaxPosition(this.spanPositions);
        break;
    }
    
    // 底部回到顶部按钮
    if (this.recyclerView.footerEnabled) {
      // With pageSize 20, a last visible position of 21 shows the view and 20 hides it. The
      // animation starts only when visibility actually changes, so repeated scroll events do not
      // restart it.
      if (lastVisibleItemPosition > this.recyclerView.pageSize) {
        if (this.recyclerView.backTopView.getVisibility() != View.VISIBLE) {
          this.recyclerView.backTopView.startAnimation(this.recyclerView.fadeInAnimation);
          ViewUtils.setViewsVisibility(View.VISIBLE, new View[]{this.recyclerView.backTopView});
        }
      } else {
        if (this.recyclerView.backTopView.getVisibility() != View.GONE) {
          this.recyclerView.backTopView.startAnimation(this.recyclerView.fadeOutAnimation);
          ViewUtils.setViewsVisibility(View.GONE, new View[]{this.recyclerView.backTopView});
        }
      }
    }
    
    // 自动加载更多功能
    if (this.recyclerView.loadMoreEnabled && itemCount - lastVisibleItemPosition <= 4 &&
        !this.recyclerView.loading) {
      // 设为加载状态
      this.recyclerView.loading = true;
      // 回调
      if (this.recyclerView.loadMoreListener != null) {
        // 增加加载动画
        if (this.recyclerView.adapter.getItems() != null) {
          // A loading indicator is shown through the adapter's item container before more data is
          // requested; this step is skipped when the container is null.
          this.recyclerView.adapter.getItems().showLoading();
        }
        
        // Reached when load-more is on, no load is pending and few items remain. With 50 items and
        // last visible position 46, 50 - 46 = 4 triggers, but 45 leaves 5 and does not. When
        // nothing is visible the position is -1, so an empty list (0 - (-1) = 1) also triggers.
        this.recyclerView.loadMoreListener.onLoadMore();
      }
    }
  }
  
  private int findMaxPosition(int[] numbers) {
    // Starting from Integer.MIN_VALUE means an empty array returns MIN_VALUE. Spans with no
    // visible item report -1, which loses to any real position.
    int maxNumber = Integer.MIN_VALUE;
    for (int number : numbers) {
      maxNumber = number > maxNumber ?
          number : maxNumber;
    }
    return maxNumber;
  }
  
}
