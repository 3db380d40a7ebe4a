/*
 * A RecyclerView scroll listener that belongs to an FBRecyclerView and reads and writes that
 * view's fields. Each scroll event first goes to the user's scroll listener. Then the last visible
 * position decides two things: whether the back-to-top view fades in or out around pageSize, and
 * whether a load-more call starts because few items remain. loadingMore is set to true before
 * onLoadMore is called, which blocks repeat calls on later scroll events. This class never clears
 * that flag.
 */
package android.feiben.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Shows the back-to-top button once the list is scrolled past the first page, and asks for more
 * items when the last visible item is near the end of the list.
 */
class ScrollListener extends RecyclerView.OnScrollListener {

    /**
     * More items are asked for when no more than this many items are left below the last visible
     * one.
     */
    private static final int LOAD_MORE_THRESHOLD = 4;

    /**
     * The back-to-top view, pageSize, the animations, the flags and the listeners all live on this
     * FBRecyclerView.
     */
    final FBRecyclerView recyclerView;
    /**
     * A reused array of per-span positions for a staggered grid. It is allocated again only when
     * the span count changes.
     */
    private int[] spanPositions;

    ScrollListener(FBRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {
        if (recyclerView.scrollListener != null) {
            recyclerView.scrollListener.onScrollStateChanged(view, newState);
        }
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        if (recyclerView.scrollListener != null) {
            recyclerView.scrollListener.onScrolled(view, dx, dy);
        }

        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        if (layoutManager == null) {
            // Without a layout manager no positions are known, so neither back-to-top nor
            // load-more is checked.
            return;
        }
        int lastVisible = findLastVisiblePosition(layoutManager);

        View backTop = recyclerView.backTopView;
        // Example: with pageSize 20, the button fades in once the last visible index reaches 21
        // and fades out at 20 or less. The visibility checks keep the animation from restarting on
        // every scroll step.
        if (lastVisible > recyclerView.pageSize) {
            if (backTop.getVisibility() != View.VISIBLE) {
                backTop.startAnimation(recyclerView.fadeInAnimation);
                backTop.setVisibility(View.VISIBLE);
            }
        } else if (backTop.getVisibility() == View.VISIBLE) {
            backTop.startAnimation(recyclerView.fadeOutAnimation);
            backTop.setVisibility(View.GONE);
        }

        if (recyclerView.autoLoadEnabled && recyclerView.hasMore && !recyclerView.loadingMore
                && recyclerView.onLoadMoreListener != null
                && layoutManager.getItemCount() - 1 - lastVisible <= LOAD_MORE_THRESHOLD) {
            // Set before the callback, so a scroll event during the listener's work cannot start a
            // second call.
            recyclerView.loadingMore = true;
            if (recyclerView.adapter != null && recyclerView.adapter.getFooter() != null) {
                // Puts the footer back into its spinner state, for example after an earlier error
                // message.
                recyclerView.adapter.getFooter().showLoadMore();
            }
            recyclerView.onLoadMoreListener.onLoadMore();
        }
    }

    private int findLastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggered = (StaggeredGridLayoutManager) layoutManager;
            if (spanPositions == null || spanPositions.length != staggered.getSpanCount()) {
                spanPositions = new int[staggered.getSpanCount()];
            }
            staggered.findLastVisibleItemPositions(spanPositions);
            // NO_POSITION is the starting value, so a grid whose spans report no visible item
            // gives NO_POSITION.
            int max = RecyclerView.NO_POSITION;
            for (int position : spanPositions) {
                max = Math.max(max, position);
            }
            return max;
        }
        // Layout managers other than the linear and staggered ones give NO_POSITION, so the button
        // stays hidden for them.
        return RecyclerView.NO_POSITION;
    }
}
