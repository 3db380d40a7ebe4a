/*
 * Holds the single header row: a container ViewGroup that the adapter fills with header views,
 * laid out full width with wrapped height.
 */
package com.bratetor.android.easyrecyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bratetor.android.easyrecyclerview.EasyRecyclerView;
import com.bratetor.android.easyrecyclerview.layoutmanager.section.EasySectionLayoutManager;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    public ViewGroup container;

    public HeaderViewHolder(ViewGroup container, EasyRecyclerView recyclerView) {
        super(container);
        this.container = container;

        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Under a section layout manager, the row is marked as the header of the section that
        // starts at position 0, with headerMode 1. Other managers get plain RecyclerView params.
        if (recyclerView.getRecyclerLayoutManager() != null && recyclerView.getRecyclerLayoutManager() instanceof EasySectionLayoutManager) {
            EasySectionLayoutManager.LayoutParams olp = EasySectionLayoutManager.LayoutParams.from(layoutParams);
            olp.setSectionFirstPosition(0);
            olp.isHeader = true;
            olp.headerMode = 1;

            itemView.setLayoutParams(olp);
        } else {
            itemView.setLayoutParams(layoutParams);
        }
    }

}
