/*
 * Lays out up to three item cells in one list row and reports taps by slot. The constructor sizes
 * the cells' images and tags them 0, 1 and 2. The shared click listener reads that tag and
 * forwards the view and index to the row's OnItemClickListener, and setData fills the cells from
 * the row's items.
 */
package net.drarazo.mama.market.view.item;

import android.content.Context;
import android.feiben.inject.ViewInjector;
import android.feiben.inject.annotation.InjectView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import net.drarazo.mama.R;
import net.drarazo.mama.market.model.NecessaryEntry;
import net.drarazo.mama.ui.view.OnItemClickListener;

/**
 * 行数据view（里面包含三个单个商品数据view）
 */
public class NecessaryRowItemView extends FrameLayout {
	@InjectView(R.id.left_item)
	NecessaryItemView firstItemView;
	@InjectView(R.id.middle_item)
	NecessaryItemView secondItemView;
	@InjectView(R.id.right_item)
	NecessaryItemView thirdItemView;

	NecessaryEntry rowInfo;

	private int itemWidth;

	OnItemClickListener listItemClickListener;

	public NecessaryRowItemView(Context context, int itemWidth) {
		super(context);
		// This must be assigned before inflateView passes it to each cell. clickListener is
		// already set because field initializers run before the constructor body.
		this.itemWidth = itemWidth;
		inflateView();
	}


	private void inflateView() {
		LayoutInflater.from(getContext()).inflate(R.layout.net_drarazo_mama_market_necessary_row_item, this);
		ViewInjector.inject(this);
		firstItemView.setImageWidth(itemWidth);
		firstItemView.setTag(0);
		firstItemView.setOnClickListener(clickListener);
		secondItemView.setImageWidth(itemWidth);
		secondItemView.setTag(1);
		secondItemView.setOnClickListener(clickListener);
		thirdItemView.setImageWidth(itemWidth);
		thirdItemView.setTag(2);
		thirdItemView.setOnClickListener(clickListener);
	}

	/**
	 * 列表项点击事件
	 */
	private OnClickListener clickListener = new OnClickListener() {

		@Override
		public void onClick(View view) {
			// The tag is the slot index set in inflateView; with no listener registered the tap
			// does nothing.
			int index = (Integer) view.getTag();
			if (listItemClickListener != null) {
				listItemClickListener.onItemClick(view, index);
			}
		}
	};

	public void setImageLoadingListener(ImageLoadingListener imageLoadingListener) {
		firstItemView.setImageLoadingListener(imageLoadingListener);
		secondItemView.setImageLoadingListener(imageLoadingListener);
		thirdItemView.setImageLoadingListener(imageLoadingListener);
	}

	public void setOnListItemClickListener(OnItemClickListener clickListener) {
		this.listItemClickListener = clickListener;
	}

	public void setData(NecessaryEntry row) {
		this.rowInfo = row;
		// The first item is read unconditionally, so row.items needs at least one entry, and items
		// past the third are not shown. With two items the first two slots show, and the third
		// turns invisible but keeps its space.
		firstItemView.setData(row.items.get(0));
		if (row.items.size() > 1) {
			secondItemView.setData(row.items.get(1));
			secondItemView.setVisibility(View.VISIBLE);
		} else {
			secondItemView.setVisibility(View.INVISIBLE);
		}
		if (row.items.size() > 2) {
			thirdItemView.setData(row.items.get(2));
			thirdItemView.setVisibility(View.VISIBLE);
		} else {
			thirdItemView.setVisibility(View.INVISIBLE);
		}
	}
}
