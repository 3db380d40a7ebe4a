/*
 * Displays one goods entry as an image, title, subtitle and optional badge. The constructor
 * inflates the layout and injects the annotated fields. The owning row then sets the image size
 * and loading listener, and setData starts the asynchronous image load through ImageLoader and
 * fills the texts.
 */
package net.drarazo.mama.market.view.item;

import android.content.Context;
import android.feiben.inject.ViewInjector;
import android.feiben.inject.annotation.InjectView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetor.android.device.ViewUtils;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import net.drarazo.mama.R;
import net.drarazo.mama.market.model.GoodsInfo;
import net.drarazo.mama.util.ImageLoader;

/**
 * 行数据里面的单个商品view（包含标题，图标和小标题）
 */
public class NecessaryGoodsItemView extends FrameLayout {
	@InjectView(R.id.image)
	ImageView imageView;
	@InjectView(R.id.title)
	TextView titleView;
	@InjectView(R.id.subtitle)
	TextView subtitleView;
	@InjectView(R.id.badge)
	View badgeView;

	private GoodsInfo goods;
	private ImageLoadingListener imageLoadingListener;

	public NecessaryGoodsItemView(Context context) {
		super(context);
		inflateView();
	}

	public NecessaryGoodsItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateView();
	}

	private void inflateView() {
		LayoutInflater.from(getContext()).inflate(R.layout.net_drarazo_mama_market_necessary_goods_item, this);
		ViewInjector.inject(this);
	}

	public void setImageLoadingListener(ImageLoadingListener imageLoadingListener) {
		this.imageLoadingListener = imageLoadingListener;
	}

	/**
	 * Edits the image's current params in place without requesting a layout, so it belongs before
	 * the first layout, as the row does from its constructor.
	 */
	public void setImageWidth(int size) {
		ViewGroup.LayoutParams params = imageView.getLayoutParams();
		params.width = size;
		params.height = size;
	}

	public void setData(GoodsInfo info) {
		this.goods = info;
		// The listener held at this call is the one passed, so it must be set before setData to
		// hear about this load.
		ImageLoader.displayImage(info.imageUrl, imageView, imageLoadingListener);
		titleView.setText(goods.title);
		subtitleView.setText(goods.subtitle);
		// GONE drops the badge from the layout, so it takes no space.
		if (goods.badge) {
			ViewUtils.setVisibility(badgeView, View.VISIBLE);
		} else {
			ViewUtils.setVisibility(badgeView, View.GONE);
		}
	}
}
