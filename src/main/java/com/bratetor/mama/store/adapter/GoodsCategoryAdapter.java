/*
 * Recycler adapter over GoodsItem rows; the constructor forwards the context, the raw item list
 * and the item view class unchanged to EasyRecyclerAdapter.
 */
package com.bratetor.mama.store.adapter;

import android.content.Context;

import com.bratetor.easy.adapter.EasyRecyclerAdapter;
import com.bratetor.mama.common.model.GoodsItem;
import com.bratetor.mama.store.model.StoreCategory;

import java.util.List;

public class GoodsCategoryAdapter extends EasyRecyclerAdapter<GoodsItem> {

	private StoreCategory category;

	public GoodsCategoryAdapter(Context context, List items, Class itemViewClass) {
		super(context, items, itemViewClass);
	}
}
