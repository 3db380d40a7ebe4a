/*
 * Backs a RecyclerView with a list and one BaseViewHolder subclass, built by reflection from a
 * Context constructor and given extra data when it implements ExtraDataAware. Binding passes the
 * position and item to bindData; a null list counts as empty. viewType is ignored, so all rows
 * share one holder type. When the adapter is detached, onReady is called on each holder still laid
 * out before the base detach handling runs.
 */
package com.bratetor.easy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bratetor.easy.holder.BaseViewHolder;
import com.misalia.android.logger.Logger;

import java.util.List;
import java.util.Map;

public class EasyRecyclerAdapter<T> extends RecyclerView.Adapter {

    private Map<String, Object> extraData;

    private List<T> items;
    private Context context;

    private Class<? extends BaseViewHolder<T>> itemViewClass;

    public EasyRecyclerAdapter(Context context, List<T> items, Class<? extends BaseViewHolder<T>> itemViewClass) {
        this.context = context;
        this.items = items;
        this.itemViewClass = itemViewClass;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((BaseViewHolder<T>) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        // A position at or past the end yields null instead of throwing: position 5 of a 5-item
        // list gives null.
        if (items != null && position < items.size()) {
            return items.get(position);
        } else {
            return null;
        }
    }

    public Context getContext() {
        return context;
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // Visits only the children the layout manager currently holds, so recycled holders no
            // longer laid out are not reached.
            int childCount = layoutManager.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = layoutManager.getChildAt(i);
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(childView);
                if (viewHolder != null && viewHolder instanceof BaseViewHolder) {
                    ((BaseViewHolder) viewHolder).onReady();
                }
            }
        }
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public BaseViewHolder<T> createItemViewHolder(ViewGroup viewGroup, int viewType) {
        // On any construction failure the error is logged and null is returned, unlike
        // EasyAdapter, which substitutes a fallback view.
        BaseViewHolder<T> itemView = null;
        try {
            itemView = itemViewClass.getConstructor(Context.class).newInstance(getContext());
            if (itemView instanceof ExtraDataAware) {
                ((ExtraDataAware) itemView).setExtraData(extraData);
            }
        } catch (Exception e) {
            Logger.e(e, "EasyRecyclerViewAdapter create ItemView \"" + itemViewClass.getName() + "\" failure.");
        }
        return itemView;
    }

    public void bindViewHolder(BaseViewHolder<T> viewHolder, int position) {
        if (viewHolder != null) {
            // getItem returns null past the end of the list, so bindData can receive a null item.
            viewHolder.bindData(position, getItem(position));
        }
    }

    /**
     * Read only when a holder is created, so the map reaches holders created after this call.
     */
    public void setExtraData(Map<String, Object> extraData) {
        this.extraData = extraData;
    }


}
