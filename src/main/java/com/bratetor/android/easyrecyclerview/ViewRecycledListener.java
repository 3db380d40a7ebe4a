/*
 * Sends each recycled ViewHolder to every non-null listener in recyclerListeners, in list order.
 * This lets several callers share the single RecyclerListener slot that RecyclerView offers.
 */
package com.bratetor.android.easyrecyclerview;

import android.support.v7.widget.RecyclerView;

/**
 * recyclerview回收
 */
class ViewRecycledListener implements RecyclerView.RecyclerListener {

    final EasyRecyclerView recyclerView;

    ViewRecycledListener(EasyRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        for (RecyclerView.RecyclerListener listener : recyclerView.recyclerListeners) {
            if (listener != null) {
                listener.onViewRecycled(holder);
            }
        }
    }
}
