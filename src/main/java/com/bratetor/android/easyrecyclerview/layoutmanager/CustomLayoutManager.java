package com.bratetor.android.easyrecyclerview.layoutmanager;

import android.support.v7.widget.RecyclerView;

/**
 * Base of layout managers other than the support ones; the list asks it for the last visible
 * position to decide when to load the next page.
 */
public abstract class CustomLayoutManager extends RecyclerView.LayoutManager {

    public abstract int findLastVisiblePosition();
}
