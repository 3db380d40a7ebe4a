package com.bratetor.huaiyun.ui.view.item;

import android.view.View;

/**
 * Shared by the three items of a NecessaryRowItemView; the clicked view's tag is its index in the
 * row's items.
 */
class RowItemClickListener implements View.OnClickListener {

    final NecessaryRowItemView rowView;

    RowItemClickListener(NecessaryRowItemView rowView) {
        this.rowView = rowView;
    }

    @Override
    public void onClick(View v) {
        int index = (Integer) v.getTag();
        if (rowView.listItemClickListener != null && rowView.rowData != null
                && index < rowView.rowData.items.size()) {
            rowView.listItemClickListener.onListItemClick(rowView.rowData.items.get(index));
        }
    }
}
