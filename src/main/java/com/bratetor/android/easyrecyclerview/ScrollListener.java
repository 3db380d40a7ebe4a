/*
 * Forwards RecyclerView scroll events to the EasyRecyclerView's extra scroll listeners, then uses
 * the last visible item position to toggle the back-to-top button and to trigger load-more.
 * findLastVisiblePosition supplies that position by casting the layout manager according to the
 * cached layoutType. Load-more is gated by loadMoreEnabled, isLoadingMore, a hidden error view and
 * the refreshLoading flag. This class sets refreshLoading and AdapterObserver clears it on the
 * next adapter change, so one trigger fires per data update.
 */
package com.bratetor.android.easyrecyclerview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.bratetor.android.easyrecyclerview.layoutmanager.CustomLayoutManager;
import com.bratetor.android.easyrecyclerview.layoutmanager.section.EasySectionLayoutManager;

class ScrollListener extends RecyclerView.OnScrollListener {
    final EasyRecyclerView recyclerView;

    /**
     * Scratch buffer for the staggered grid, sized to the span count and reused until that count
     * changes.
     */
    private int[] spanPositions;

    ScrollListener(EasyRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView rv, int newState) {
        super.onScrollStateChanged(rv, newState);
        // Entries in scrollListeners are called in list order, and null entries are skipped.
        for (RecyclerView.OnScrollListener listener : recyclerView.scrollListeners) {
            if (listener != null) {
                listener.onScrollStateChanged(rv, newState);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        super.onScrolled(rv, dx, dy);

        // 外部scroll listeners
        for (RecyclerView.OnScrollListener listener : recyclerView.scrollListeners) {
            if (listener != null) {
                listener.onScrolled(rv, dx, dy);
            }
        }

        RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
        int totalItemCount = layoutManager.getItemCount();
        // This is an adapter position (0-based), while totalItemCount is a count.
        int lastVisibleItem = findLastVisiblePosition(layoutManager);
        int visibleItemCount = layoutManager.getChildCount();

        // BackTop显示隐藏
        if (recyclerView.backTopEnabled) {
            // Example with pageSize 10: last visible position 11 shows the button, and 10 or lower
            // hides it.
            if (lastVisibleItem > recyclerView.pageSize) {
                // The visibility check keeps the animation from restarting on every scroll event
                // while the button is already in the target state.
                if (recyclerView.backTopView.getVisibility() != View.VISIBLE) {
                    if (recyclerView.appearance.getLoadingHelper().showAnimation != null) {
                        recyclerView.backTopView.startAnimation(recyclerView.appearance.getLoadingHelper().showAnimation);
                    }
                    ViewUtils.setVisibility(View.VISIBLE, recyclerView.backTopView);
                }
            } else {
                // Any state other than GONE, including INVISIBLE, is treated as needing the hide
                // path.
                if (recyclerView.backTopView.getVisibility() != View.GONE) {
                    if (recyclerView.appearance.getLoadingHelper().hideAnimation != null) {
                        recyclerView.backTopView.startAnimation(recyclerView.appearance.getLoadingHelper().hideAnimation);
                    }
                    ViewUtils.setVisibility(View.GONE, recyclerView.backTopView);
                }
            }
        }

        // 处理Loading More事件
        if (recyclerView.loadMoreEnabled && !recyclerView.isLoadingMore && !ViewUtils.isShowing(recyclerView.errorViewWrapper)) {
            // 当loadMoreThreshold项没显示就loadMore
            if ((totalItemCount - lastVisibleItem <= recyclerView.loadMoreThreshold)
                    // or剩余item为0的时候也loadMore
                    || (totalItemCount - lastVisibleItem == 0 && totalItemCount > visibleItemCount)) {
                // An earlier trigger is still awaiting an adapter change, so repeated scroll
                // events do nothing.
                if (recyclerView.refreshLoading) {
                    return;
                }
                // The flag is set even when no onLoadMore listener is registered, so the trigger
                // stays off until AdapterObserver clears it.
                recyclerView.refreshLoading = true;//防止重复加载分页数据
                if (recyclerView.onLoadMoreListener != null) {
                    if (recyclerView.moreProgressEnabled) {
                        if (recyclerView.moreProgressViewWrapper != null) {
                            recyclerView.moreProgressViewWrapper.show();
                        }
                    }
                    recyclerView.onLoadMoreListener.onLoadMore();
                }
            }
        }
    }

    private int findLastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        int tempIndex = -1;
        // When no type has been recorded yet, detectLayoutType is asked to classify the current
        // manager before the switch reads the field.
        if (recyclerView.layoutType == null) {
            recyclerView.detectLayoutType(layoutManager);
        }
        switch (recyclerView.layoutType) {
            case LINEAR:
                tempIndex = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case GRID:
                tempIndex = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case STAGGERED_GRID:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                // The buffer is reallocated only on the first call or when the span count changes;
                // otherwise it is reused.
                if (spanPositions == null || spanPositions.length != staggeredGridLayoutManager.getSpanCount()) {
                    spanPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                }
                staggeredGridLayoutManager.findLastVisibleItemPositions(spanPositions);
                // Each span reports its own last visible position, and the largest is the furthest
                // item shown, e.g. [7, 9, 8] gives 9.
                tempIndex = findMaxValue(spanPositions);
                break;
            case SECTION_STICKY:
                tempIndex = ((EasySectionLayoutManager) layoutManager).findLastVisiblePosition();
                break;
            case CUSTOME:
                tempIndex = ((CustomLayoutManager) layoutManager).findLastVisiblePosition();
                break;
        }
        return tempIndex;
    }

    private int findMaxValue(int[] values) {
        // Starting at Integer.MIN_VALUE means an empty array returns Integer.MIN_VALUE.
        int current = Integer.MIN_VALUE;
        for (int value : values) {
            if (value > current) {
                current = value;
            }
        }
        return current;
    }
}
