/*
 * Shows a placeholder drawable until setImageUrl loads a remote image into the view through
 * Universal Image Loader's shared instance. The constructor takes the placeholder from the first
 * ReloadImageView attribute, or default_image_bg, remembers the scale type, switches to
 * CENTER_INSIDE and attaches a reload click listener. reloadable starts true, and setImageUrl
 * clears it and gives each request a fresh ReloadLoadingListener. showDefault restores the
 * placeholder look.
 */
package com.bratetor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bratetor.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 支持加载失败时重新加载
 */
public class ReloadImageView extends ImageView{

	Drawable defaultDrawable;
	ReloadLoadingListener loadListener;
	String imageUrl;
	boolean reloadable;
	ScaleType originalScaleType;

	public ReloadImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		int resId = R.drawable.default_image_bg;
		// attrs is null when the view is built from code, which leaves the default placeholder in
		// place.
		if(attrs != null){
			TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.ReloadImageView);
			resId = typeArray.getResourceId(0, R.drawable.default_image_bg);
			typeArray.recycle();
		}

		defaultDrawable = getResources().getDrawable(resId);

		// Captured before the placeholder's CENTER_INSIDE replaces it, so the scale type from
		// layout is not lost.
		originalScaleType = getScaleType();
		setScaleType(ScaleType.CENTER_INSIDE);
		setImageDrawable(defaultDrawable);

		reloadable = true;
		setOnClickListener(new ReloadClickListener(this));
	}

	public ReloadImageView(Context context) {
		this(context, null);
	}

	public ReloadImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public void setImageUrl(String url){
		imageUrl = url;
		// Each load gets a new listener; a failed load makes the view reloadable again.
		loadListener = new ReloadLoadingListener(this);
		reloadable = false;
		ImageLoader loader = ImageLoader.getInstance();
		// The loader is initialized on first use with default settings, using the application
		// context so the singleton does not keep this view's context.
		if (!loader.isInited()) {
			loader.init(ImageLoaderConfiguration.createDefault(getContext().getApplicationContext()));
		}
		loader.displayImage(imageUrl, this, loadListener);
	}

	/**
	 * Shows the placeholder the same way as before any load.
	 */
	final void showDefault() {
		setScaleType(ScaleType.CENTER_INSIDE);
		setImageDrawable(defaultDrawable);
	}
}
