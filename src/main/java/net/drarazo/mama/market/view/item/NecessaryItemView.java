/*
 * Displays one item as an image with a title, with no subtitle or badge. After construction the
 * row sets a square image size and a shared loading listener. setData then starts the asynchronous
 * image load through ImageLoader and sets the title.
 */
package net.drarazo.mama.market.view.item;

import android.content.Context;
import android.feiben.inject.ViewInjector;
import android.feiben.inject.annotation.InjectView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import net.drarazo.mama.R;
import net.drarazo.mama.market.model.ItemInfo;
import net.drarazo.mama.util.ImageLoader;

/**
 * 行数据里面的单个商品view（包含标题和图标）
 */
public class NecessaryItemView extends FrameLayout {
	@InjectView(R.id.image)
	ImageView imageView;
	@InjectView(2131099705)
	TextView titleView;

	private ImageLoadingListener imageLoadingListener;

	public NecessaryItemView(Context context) {
		super(context);
		inflateView();
	}

	public NecessaryItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateView();
	}

	private void inflateView() {
		LayoutInflater.from(getContext()).inflate(R.layout.net_drarazo_mama_market_necessary_item, this);
		ViewInjector.inject(this);
	}

	public void setImageLoadingListener(ImageLoadingListener imageLoadingListener) {
		this.imageLoadingListener = imageLoadingListener;
	}

	/**
	 * Edits the image's existing params in place without requesting a layout, so it should run
	 * before the first layout, as the row constructor does.
	 */
	public void setImageWidth(int size) {
		ViewGroup.LayoutParams params = imageView.getLayoutParams();
		params.width = size;
		params.height = size;
	}

	public void setData(ItemInfo info) {
		// The listener reference is passed at this moment, so one set later does not reach this
		// load.
		ImageLoader.displayImage(info.imageUrl, imageView, imageLoadingListener);
		titleView.setText(info.title);
	}
}
