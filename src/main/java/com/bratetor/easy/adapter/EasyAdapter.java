/*
 * Adapts a list or array to a ListView, building each new row view from the TemplateItemView
 * subclass given at construction. A view is created by reflection through its Context constructor
 * and receives the adapter's extra data when it implements ExtraDataAware. On any failure a
 * FallbackItemView that shows nothing is used instead. getView then passes the item and its
 * position to setData.
 */
package com.bratetor.easy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bratetor.android.view.ListBackedAdapter;
import com.misalia.android.logger.Logger;

import java.util.List;
import java.util.Map;

public class EasyAdapter<T> extends ListBackedAdapter<T> {

    private Class<? extends TemplateItemView<T>> itemViewClass;
    private Map<String, Object> extraData;

    public EasyAdapter(Context context, List<T> items, Class<? extends TemplateItemView<T>> itemViewClass) {
        super(context, items);
        this.itemViewClass = itemViewClass;
    }

    public EasyAdapter(Context context, T[] items, Class<? extends TemplateItemView<T>> itemViewClass) {
        super(context, items);
        this.itemViewClass = itemViewClass;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TemplateItemView<T> view;
        if (convertView == null) {
            view = createItemView();
        } else {
            // The cast assumes every view this list recycles came from createItemView.
            view = (TemplateItemView<T>) convertView;
        }
        T item = getItem(position);
        view.setData(item, position);
        return view;
    }

    protected TemplateItemView<T> createItemView() {
        TemplateItemView<T> itemView;
        try {
            // Requires a public constructor taking only a Context; any other signature, or an
            // abstract class, ends in the catch.
            itemView = itemViewClass.getConstructor(Context.class).newInstance(getContext());
            // extraData is read only at creation, so a map passed to setExtraData later reaches
            // only views created after that call.
            if (itemView instanceof ExtraDataAware) {
                ((ExtraDataAware) itemView).setExtraData(extraData);
            }
        } catch (Exception e) {
            Logger.e(e, "EasyAdapter create ItemView \"" + itemViewClass.getName() + "\" failure.");
            itemView = new FallbackItemView(this, getContext());
        }
        return itemView;
    }

    public void setExtraData(Map<String, Object> extraData) {
        this.extraData = extraData;
    }

    @Override
    public void onDataChanged() {

    }

}
