package net.drarazo.mama.market.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bratetor.android.device.DensityUtils;
import com.bratetor.android.device.DeviceInfo;

import java.util.List;

import net.drarazo.mama.R;
import net.drarazo.mama.market.model.ItemInfo;
import net.drarazo.mama.market.model.NecessaryEntry;
import net.drarazo.mama.market.view.item.NecessaryRowItemView;
import net.drarazo.mama.ui.view.OnItemClickListener;

/**
 * The items of the selected stage, three to a row, beside the stage list.
 */
public class ItemAdapter extends BaseAdapter {

	/**
	 * Told which item was clicked.
	 */
	public interface ItemClickListener {
		void onItemClick(ItemInfo item);
	}

	private final Context context;
	private final List<NecessaryEntry> rows;
	private final int itemWidth;
	private ItemClickListener itemClickListener;

	public ItemAdapter(Context context, List<NecessaryEntry> rows) {
		this.context = context;
		this.rows = rows;
		// A third of the width beside the stage list, less 8dp of space on each side of an item.
		int width = DeviceInfo.getScreenWidth(context)
				- context.getResources().getDimensionPixelSize(R.dimen.necessary_stage_width);
		itemWidth = width / 3 - 2 * DensityUtils.dpToPx(context, 8);
	}

	public void setItemClickListener(ItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public NecessaryEntry getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NecessaryRowItemView view = convertView instanceof NecessaryRowItemView
				? (NecessaryRowItemView) convertView : new NecessaryRowItemView(context, itemWidth);
		NecessaryEntry row = getItem(position);
		view.setData(row);
		view.setOnListItemClickListener(new RowClickListener(row));
		return view;
	}

	/**
	 * Turns the index of a clicked slot into the item of that row.
	 */
	private class RowClickListener implements OnItemClickListener {

		private final NecessaryEntry row;

		RowClickListener(NecessaryEntry row) {
			this.row = row;
		}

		@Override
		public void onItemClick(View view, int index) {
			if (itemClickListener != null && index < row.items.size()) {
				itemClickListener.onItemClick(row.items.get(index));
			}
		}
	}
}
