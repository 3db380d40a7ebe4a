/*
 * Wraps a supplied view, such as the empty, error or load-more view, as a RecyclerView row of full
 * width and content height.
 */
package com.bratetor.android.easyrecyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bratetor.android.easyrecyclerview.EasyRecyclerView;
import com.bratetor.android.easyrecyclerview.layoutmanager.section.EasySectionLayoutManager;

public class WrappedViewHolder extends RecyclerView.ViewHolder {

    public WrappedViewHolder(View itemView, EasyRecyclerView recyclerView) {
        super(itemView);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // For a section layout manager the params are converted with from(), but unlike in the
        // header holder, no section or header fields are set.
        if (recyclerView.getRecyclerLayoutManager() != null && recyclerView.getRecyclerLayoutManager() instanceof EasySectionLayoutManager) {
            EasySectionLayoutManager.LayoutParams olp = EasySectionLayoutManager.LayoutParams.from(layoutParams);
            itemView.setLayoutParams(olp);
        } else {
            itemView.setLayoutParams(layoutParams);
        }
    }
}
