package com.bratetor.android.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holds a ready-made view and binds nothing itself.
 */
public class SimpleViewHolder extends RecyclerView.ViewHolder {

    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
