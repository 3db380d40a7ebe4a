/*
 * Handles taps on the load-more row. If the row's wrapper allows a retry, it switches the row to
 * loading and calls the list's load-more listener, if one is set.
 */
package com.bratetor.android.easyrecyclerview.adapter;

import android.view.View;

import com.bratetor.android.easyrecyclerview.view.EasyMoreProgressViewWrapper;

class LoadMoreClickListener implements View.OnClickListener {

    final HeaderFooterAdapter adapter;
    final EasyMoreProgressViewWrapper wrapper;

    LoadMoreClickListener(HeaderFooterAdapter adapter, EasyMoreProgressViewWrapper wrapper) {
        this.adapter = adapter;
        this.wrapper = wrapper;
    }

    @Override
    public void onClick(View v) {
        // The tap is ignored when canRetry is false. adapter.recyclerView must already be set
        // through setRecyclerView.
        if (this.wrapper.canRetry()) {
            this.wrapper.showLoading();
            if (adapter.recyclerView.getOnLoadMoreListener() != null)
                adapter.recyclerView.getOnLoadMoreListener().onLoadMore();
        }
    }
}
