package com.bratetor.android.easyrecyclerview.layoutmanager.grid;

import android.support.v7.widget.GridLayoutManager;

import com.bratetor.android.easyrecyclerview.adapter.HeaderFooterAdapter;

/**
 * Gives the list's own rows (header, empty, error, load more, footer) the full width of the grid
 * and asks the original lookup for the wrapped adapter's items.
 */
public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final GridLayoutManager layoutManager;
    private final HeaderFooterAdapter adapter;
    private final GridLayoutManager.SpanSizeLookup original;

    public GridSpanSizeLookup(GridLayoutManager layoutManager, HeaderFooterAdapter adapter,
                              GridLayoutManager.SpanSizeLookup original) {
        this.layoutManager = layoutManager;
        this.adapter = adapter;
        this.original = original;
    }

    @Override
    public int getSpanSize(int position) {
        if (adapter == null) {
            return original == null ? 1 : original.getSpanSize(position);
        }
        if (adapter.getItemViewType(position) < HeaderFooterAdapter.TYPE_OFFSET) {
            return layoutManager.getSpanCount();
        }
        return original == null ? 1 : original.getSpanSize(position - adapter.getHeaderCount());
    }
}
