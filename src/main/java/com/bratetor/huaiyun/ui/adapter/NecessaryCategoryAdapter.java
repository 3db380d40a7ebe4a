/*
 * Adapter over a fixed list of stages that remembers one selected index and marks that row. Its
 * caller reads getSelectedItems to fill the main list. The list is shared, not copied.
 */
package com.bratetor.huaiyun.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bratetor.huaiyun.model.CategoryData;
import com.bratetor.huaiyun.model.NecessaryItem;
import com.bratetor.huaiyun.ui.view.item.NecessaryCategoryItemView;

import java.util.List;

/**
 * The stage list; one stage is selected and its groups fill the main list.
 */
public class NecessaryCategoryAdapter extends BaseAdapter {

    private final Context context;
    private final List<CategoryData> categories;
    /**
     * Starts at 0, so the first stage is selected before any tap. setSelection does no range
     * check.
     */
    private int selection;

    public NecessaryCategoryAdapter(Context context, List<CategoryData> categories) {
        this.context = context;
        this.categories = categories;
    }

    public void setSelection(int selection) {
        this.selection = selection;
        // Redraws the rows so the highlight moves to the new position.
        notifyDataSetChanged();
    }

    public int getSelection() {
        return selection;
    }

    /**
     * The groups of the selected stage, or null while no stage is loaded.
     */
    public List<NecessaryItem> getSelectedItems() {
        // Covers an empty stage list and any out-of-range index, such as setSelection(-1), by
        // returning null instead of throwing.
        if (selection < 0 || selection >= categories.size()) {
            return null;
        }
        // This can also be null when a stage's JSON has no groups.
        return categories.get(selection).items;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CategoryData getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a stage row; otherwise a new one is made.
        NecessaryCategoryItemView view = convertView instanceof NecessaryCategoryItemView
                ? (NecessaryCategoryItemView) convertView : new NecessaryCategoryItemView(context);
        view.setData(getItem(position), position == selection);
        return view;
    }
}
