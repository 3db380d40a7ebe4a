package com.bratetor.android.view;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * An adapter that can also supply a header row: the header holder is created and bound apart from
 * the item holders.
 */
public interface HeaderAdapter {

    RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position);
}
