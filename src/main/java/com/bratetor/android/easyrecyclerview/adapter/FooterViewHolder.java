/*
 * Holds the footer row: a container ViewGroup that the adapter fills with footer views on bind.
 * Its layout params are chosen to suit the list's layout manager.
 */
package com.bratetor.android.easyrecyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bratetor.android.easyrecyclerview.EasyRecyclerView;
import com.bratetor.android.easyrecyclerview.layoutmanager.section.EasySectionLayoutManager;

public class FooterViewHolder extends RecyclerView.ViewHolder {

    public ViewGroup container;

    public FooterViewHolder(ViewGroup container, EasyRecyclerView recyclerView) {
        super(container);
        this.container = container;

        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A section layout manager needs its own LayoutParams type, so the match-parent,
        // wrap-content params are converted with from(). Any other manager gets the plain
        // RecyclerView params.
        if (recyclerView.getRecyclerLayoutManager() != null && recyclerView.getRecyclerLayoutManager() instanceof EasySectionLayoutManager) {
            EasySectionLayoutManager.LayoutParams olp = EasySectionLayoutManager.LayoutParams.from(layoutParams);

            itemView.setLayoutParams(olp);
        } else {
            itemView.setLayoutParams(layoutParams);
        }
    }
}
