/*
 * Lays a flat item list out in rows, each list row being one view that holds up to getColumns()
 * items. getCount reports rows, while getTotalItemCount reports items from the base adapter.
 * getView gathers a row's items through getItemAt, padding with nulls past the end, and hands them
 * to a TemplateColumnItemView. The column count defaults to 2, and the click listener is only
 * stored here for views to fetch.
 */
package com.bratetor.easy.adapter;

import android.content.Context;
import android.feiben.template.view.TemplateColumnItemView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 多列列表的Adapter. 行为一列表.
 *
 * @param <T> Item类型
 */
public class ColumnAdapter<T> extends EasyAdapter<T> {

    private int columns = 2;
    private ItemClickListener listener;

    public ColumnAdapter(Context context, List<T> items, Class<? extends TemplateColumnItemView<T>> itemViewClass) {
        super(context, items, itemViewClass);
    }

    public ColumnAdapter(Context context, T[] items, Class<? extends TemplateColumnItemView<T>> itemViewClass) {
        super(context, items, itemViewClass);
    }

    @Override
    public int getCount() {
        int totalItemCount = getTotalItemCount();
        // Rounds up: 5 items in 2 columns give 2 full rows plus 1 for the leftover, so 3. A
        // columns value of 0 throws ArithmeticException here.
        int rowCount = totalItemCount / columns;
        if (totalItemCount % columns != 0) {
            rowCount ++;
        }
        return rowCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TemplateColumnItemView<T> view;
        if (convertView == null) {
            TemplateItemView itemView = createItemView();
            // Any non-column view, or null from an override, is replaced by a ColumnItemView,
            // whose setData does nothing, so that row shows empty.
            if (itemView == null || !(itemView instanceof TemplateColumnItemView)) {
                itemView = new ColumnItemView(this, getContext());
            }
            view = (TemplateColumnItemView<T>) itemView;
        } else {
            view = (TemplateColumnItemView<T>) convertView;
        }

        // Always holds getColumns() entries: with 5 items in 2 columns, row 2 gets [item 4, null].
        List<T> rowItems = new ArrayList<>();
        for (int i = 0; i < getColumns(); i++) {
            rowItems.add(getItemAt(position, i));
        }

        view.setData(position, rowItems);

        return view;
    }

    public T getItemAt(int row, int index) {
        // Row-major mapping: row 1, index 1 in 2 columns maps to item 2*1+1 = 3.
        int itemIndex = getColumns() * row + index;
        if (itemIndex < getTotalItemCount()) {
            return getItem(itemIndex);
        } else {
            return null;
        }
    }

    /**
     * Changes both the row count and the item-to-cell mapping used by later getCount and getView
     * calls.
     */
    public void setColumns(int columns) {
        this.columns = columns;
    }

    public int getColumns() {
        return columns;
    }

    /**
     * 获取所有Item的个数
     */
    public int getTotalItemCount() {
        return super.getCount();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public ItemClickListener getListener() {
        return listener;
    }

}
