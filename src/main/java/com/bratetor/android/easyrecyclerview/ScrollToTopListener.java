/*
 * Click handler that jumps the inner RecyclerView to position 0 with scrollToPosition, which moves
 * without smooth scrolling. It does nothing if the inner view is null.
 */
package com.bratetor.android.easyrecyclerview;

import android.view.View;

/**
 * 滚动到顶部
 */
class ScrollToTopListener implements View.OnClickListener {
    final EasyRecyclerView recyclerView;

    ScrollToTopListener(EasyRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onClick(View v) {
        if (recyclerView.recyclerView != null) {
            recyclerView.recyclerView.scrollToPosition(0);
        }
    }
}
