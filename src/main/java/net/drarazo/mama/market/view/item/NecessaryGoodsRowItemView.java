/*
 * Lays out two goods cells side by side in one list row. The constructor stores the image width,
 * then inflates and injects the cells and sizes both images. setData binds the left goods and
 * either binds or hides the right one, keeping both goods for the click handler.
 */
package net.drarazo.mama.market.view.item;

import android.content.Context;
import android.feiben.inject.ViewInjector;
import android.feiben.inject.annotation.InjectView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import net.drarazo.mama.R;
import net.drarazo.mama.market.model.GoodsInfo;

/**
 * 行数据view（包含两个单个商品view）
 */
public class NecessaryGoodsRowItemView extends LinearLayout {
	@InjectView(R.id.left_item)
	NecessaryGoodsItemView leftItemView;
	@InjectView(R.id.middle_item)
	NecessaryGoodsItemView rightItemView;

	int position;

	GoodsInfo leftGoods;
	GoodsInfo rightGoods;
	private int itemWidth;

	public NecessaryGoodsRowItemView(Context context, int itemWidth, int position) {
		super(context);
		this.itemWidth = itemWidth;
		// itemWidth must be stored before inflateView reads it. clickListener is already set by
		// then, because field initializers run before the constructor body.
		this.position = position;
		inflateView();
	}

	private void inflateView() {
		LayoutInflater.from(getContext()).inflate(R.layout.net_drarazo_mama_market_necessary_goods_row_item, this);
		ViewInjector.inject(this);
		leftItemView.setImageWidth(itemWidth);
		leftItemView.setOnClickListener(clickListener);
		rightItemView.setImageWidth(itemWidth);
		rightItemView.setOnClickListener(clickListener);
	}
	
	private OnClickListener clickListener = new OnClickListener() {

		@Override
		public void onClick(View view) {
			GoodsInfo info;
			// The tapped cell is found by identity against the left child; any other view maps to
			// the right goods.
			if (view == leftItemView) {
				info = leftGoods;
			} else {
				info = rightGoods;
			}
		}
	};

	public void setImageLoadingListener(ImageLoadingListener imageLoadingListener) {
		leftItemView.setImageLoadingListener(imageLoadingListener);
		rightItemView.setImageLoadingListener(imageLoadingListener);
	}

	public void setData(int position, GoodsInfo left, GoodsInfo right) {
		leftGoods = left;
		rightGoods = right;
		// left is passed on unchecked and its fields are read, so it must be non-null.
		leftItemView.setData(left);
		if (right == null) {
			// INVISIBLE rather than GONE keeps the empty slot's space in the row.
			rightItemView.setVisibility(View.INVISIBLE);
		} else {
			rightItemView.setData(right);
			rightItemView.setVisibility(View.VISIBLE);
		}
	}
}
