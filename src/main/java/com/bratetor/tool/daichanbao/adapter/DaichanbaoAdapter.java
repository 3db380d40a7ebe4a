/*
 * RecyclerView adapter for DaichanbaoEntry rows built as DaichanbaoItemView holders. Before the
 * base class binds a row, the adapter hands that holder the shared map of ready states keyed by
 * item id.
 */
package com.bratetor.tool.daichanbao.adapter;

import android.content.Context;

import com.bratetor.easy.adapter.EasyRecyclerAdapter;
import com.bratetor.easy.holder.BaseViewHolder;
import com.bratetor.tool.daichanbao.model.DaichanbaoEntry;
import com.bratetor.tool.daichanbao.model.DaichanbaoState;
import com.bratetor.tool.daichanbao.view.DaichanbaoItemView;

import java.util.List;
import java.util.Map;

/**
 * 胎动待产包清单Adapter
 */
public class DaichanbaoAdapter extends EasyRecyclerAdapter {

    private Map<Long, DaichanbaoState> readyStates;

    public DaichanbaoAdapter(Context context, List<DaichanbaoEntry> items) {
        super(context, items, DaichanbaoItemView.class);
    }

    /**
     * Only holders bound after this call see the new map. Until it is called, holders receive
     * null.
     */
    public void setReadyStates(Map<Long, DaichanbaoState> readyStates) {
        this.readyStates = readyStates;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, int position) {
        if ((holder != null) && (holder instanceof DaichanbaoItemView)) {
            DaichanbaoItemView itemView = (DaichanbaoItemView)holder;
            itemView.setAddedItems(this.readyStates);
        }
        super.bindViewHolder(holder, position);
    }
}
