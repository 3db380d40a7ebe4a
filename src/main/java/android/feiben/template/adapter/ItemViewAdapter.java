/*
 * Turns each list item into a view, reusing the recycled row when it already has the configured
 * item-view class and otherwise creating one reflectively, then binds the item and its position to
 * it.
 */
package android.feiben.template.adapter;

import android.content.Context;
import android.feiben.view.BaseListAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bratetor.easy.adapter.TemplateItemView;

import java.util.Arrays;
import java.util.List;

/**
 * Shows each item in a TemplateItemView built through its public (Context) constructor. The list
 * is shared, so notifyDataSetChanged after it changes is enough.
 */
public class ItemViewAdapter<T> extends BaseListAdapter<T> {

    private final Class<? extends TemplateItemView<T>> itemViewClass;

    public ItemViewAdapter(Context context, List<T> items, Class<? extends TemplateItemView<T>> itemViewClass) {
        super(context, items);
        this.itemViewClass = itemViewClass;
    }

    public ItemViewAdapter(Context context, T[] items, Class<? extends TemplateItemView<T>> itemViewClass) {
        this(context, Arrays.asList(items), itemViewClass);
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TemplateItemView<T> view;
        // isInstance is false for a null convertView or one of another class, so both cases build
        // a fresh view.
        if (itemViewClass.isInstance(convertView)) {
            view = (TemplateItemView<T>) convertView;
        } else {
            try {
                // Needs a public constructor taking only a Context; if it is missing or the
                // constructor throws, getView fails with IllegalStateException wrapping the cause.
                view = itemViewClass.getConstructor(Context.class).newInstance(getContext());
            } catch (Exception e) {
                throw new IllegalStateException("Cannot create " + itemViewClass.getName(), e);
            }
        }
        view.setData(getItem(position), position);
        return view;
    }
}
