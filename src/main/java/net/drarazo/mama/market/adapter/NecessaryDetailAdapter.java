package net.drarazo.mama.market.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bratetor.android.device.DensityUtils;
import com.bratetor.android.device.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

import net.drarazo.mama.market.model.CategoryInfo;
import net.drarazo.mama.market.model.GoodsInfo;
import net.drarazo.mama.market.view.item.NecessaryGoodsRowItemView;
import net.drarazo.mama.market.view.item.NecessaryGroupItemView;

/**
 * The goods of one necessary item: each group's title, then its goods two to a row.
 */
public class NecessaryDetailAdapter extends BaseAdapter {

	private static final int TYPE_GROUP = 0;
	private static final int TYPE_GOODS = 1;

	private final Context context;
	private final List<CategoryInfo> groups;
	/**
	 * The necessary item whose goods these are.
	 */
	private final int itemId;
	private final int itemWidth;
	/**
	 * The shown rows: a CategoryInfo for a group title, a GoodsInfo[2] for a row of goods (the
	 * second may be null). Rebuilt from groups on every notifyDataSetChanged.
	 */
	private final List<Object> rows = new ArrayList<Object>();

	public NecessaryDetailAdapter(Context context, List<CategoryInfo> groups, int itemId) {
		this.context = context;
		this.groups = groups;
		this.itemId = itemId;
		// Half the screen width, less 8dp of space on each side of a goods.
		itemWidth = DeviceInfo.getScreenWidth(context) / 2 - 2 * DensityUtils.dpToPx(context, 8);
		buildRows();
	}

	private void buildRows() {
		rows.clear();
		for (CategoryInfo group : groups) {
			rows.add(group);
			List<GoodsInfo> goods = group.goods;
			for (int i = 0; goods != null && i < goods.size(); i += 2) {
				rows.add(new GoodsInfo[] { goods.get(i), i + 1 < goods.size() ? goods.get(i + 1) : null });
			}
		}
	}

	@Override
	public void notifyDataSetChanged() {
		buildRows();
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return itemId * 10000L + position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return rows.get(position) instanceof CategoryInfo ? TYPE_GROUP : TYPE_GOODS;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Object row = rows.get(position);
		if (row instanceof CategoryInfo) {
			NecessaryGroupItemView view = convertView instanceof NecessaryGroupItemView
					? (NecessaryGroupItemView) convertView : new NecessaryGroupItemView(context);
			view.setData((CategoryInfo) row);
			return view;
		}
		GoodsInfo[] pair = (GoodsInfo[]) row;
		NecessaryGoodsRowItemView view = convertView instanceof NecessaryGoodsRowItemView
				? (NecessaryGoodsRowItemView) convertView : new NecessaryGoodsRowItemView(context, itemWidth, position);
		view.setData(position, pair[0], pair[1]);
		return view;
	}
}
