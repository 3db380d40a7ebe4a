/*
 * RecyclerView adapter for DaichanbaoState rows shown as MyDaichanbaoItemView holders, with a
 * section header supplied through HeaderAdapter. The edit-mode flag and the id-to-entry map are
 * kept on the adapter and copied into each holder just before the base class binds it. Changing
 * either one therefore affects only rows bound afterwards.
 */
package com.bratetor.tool.daichanbao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratetor.android.device.DensityUtils;
import com.bratetor.android.view.HeaderAdapter;
import com.bratetor.android.view.SimpleViewHolder;
import com.bratetor.easy.adapter.EasyRecyclerAdapter;
import com.bratetor.easy.holder.BaseViewHolder;
import com.bratetor.tool.daichanbao.model.DaichanbaoEntry;
import com.bratetor.tool.daichanbao.model.DaichanbaoState;
import com.bratetor.tool.daichanbao.view.MyDaichanbaoItemView;

import java.util.List;
import java.util.Map;

public class MyDaichanbaoAdapter extends EasyRecyclerAdapter implements HeaderAdapter {
    /** 是否是编辑模式 */
    private boolean editMode;
    /**
     * Lookup of entries by id that each row receives; it is null until setEntries is called.
     */
    private Map<Long, DaichanbaoEntry> entries;

    public MyDaichanbaoAdapter(Context context, List<DaichanbaoState> states) {
        super(context, states, MyDaichanbaoItemView.class);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setEntries(Map<Long, DaichanbaoEntry> entries) {
        this.entries = entries;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, int position) {
        if ((holder != null) && (holder instanceof MyDaichanbaoItemView)) {
            ((MyDaichanbaoItemView)holder).setEditMode(this.editMode);
            ((MyDaichanbaoItemView)holder).setItemsById(this.entries);
        }
        super.bindViewHolder(holder, position);
    }

    // 分组标题
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // Builds a new header view for each holder with a fixed section title. Padding is 15dp
        // left, 15dp top, 0 right and 5dp bottom, converted to pixels for the current screen.
        TextView sectionView = new TextView(getContext());
        sectionView.setText(R.string.activity_mydaichanbao_section);
        sectionView.setPadding(DensityUtils.dp2px(getContext(), 15.0F), DensityUtils.dp2px(getContext(), 15.0F), 0, DensityUtils.dp2px(getContext(), 5.0F));
        return new SimpleViewHolder(sectionView);
    }

    /**
     * Left empty because the header text is set once at creation and does not depend on position.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
