package com.bratetor.huaiyun.ui.view;

import com.bratetor.huaiyun.model.ItemData;

/**
 * Told which item of a list row was clicked.
 */
public interface OnListItemClickListener {

    void onListItemClick(ItemData item);
}
