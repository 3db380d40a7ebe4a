/*
 * Retry click handler: it shows the progress layout first, then calls onErrorRetryListener if one
 * is set, so the progress view appears even with no listener.
 */
package com.bratetor.android.easyrecyclerview;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final EasyRecyclerView recyclerView;

    ReloadClickListener(EasyRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onClick(View v) {
        recyclerView.showProgressLayout();
        if (recyclerView.onErrorRetryListener != null) {
            recyclerView.onErrorRetryListener.onErrorRetry();
        }
    }
}
