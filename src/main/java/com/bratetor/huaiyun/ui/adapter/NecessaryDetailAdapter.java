package com.bratetor.huaiyun.ui.adapter;

import android.content.Context;

import com.bratetor.easy.adapter.EasyRecyclerAdapter;
import com.bratetor.huaiyun.model.NecessaryData;
import com.bratetor.mama.common.model.GoodsItem;
import com.bratetor.mama.store.ui.view.GoodsItemViewHolder;

import java.util.List;
import java.util.Map;

/**
 * The store goods of one necessary goods kind, as goods cards (a tap opens the goods page).
 */
public class NecessaryDetailAdapter extends EasyRecyclerAdapter<GoodsItem> {

    private final NecessaryData necessary;

    public NecessaryDetailAdapter(Context context, List<GoodsItem> goods, NecessaryData necessary) {
        super(context, goods, GoodsItemViewHolder.class);
        this.necessary = necessary;
    }

    public NecessaryData getNecessary() {
        return necessary;
    }

    /**
     * Handed to every goods card created afterwards.
     */
    public void setExtras(Map<String, Object> extras) {
        setExtraData(extras);
    }
}
