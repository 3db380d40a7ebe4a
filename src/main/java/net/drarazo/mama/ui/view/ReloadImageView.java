package net.drarazo.mama.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import net.drarazo.mama.huaiyun.R;
import net.drarazo.mama.util.ImageLoader;

/**
 * 支持加载失败时重新加载
 */
public class ReloadImageView extends ImageView{

	Drawable defaultDrawable;
	ReloadLoadingListener loadListener;
	String imageUrl;
	boolean reloadable;
	int loadType = 0;
	ScaleType originalScaleType;
	int defaultResId;
	
	public ReloadImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		// The placeholder image, which styleable index 0 can override.
		int resId = R.drawable.default_image_bg;
		if(attrs != null){
			TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.ReloadImageView);
			resId = typeArray.getResourceId(0, R.drawable.default_image_bg);
			typeArray.recycle();
		}
		
		defaultDrawable = getResources().getDrawable(resId);
		
		// The declared scale type is kept in originalScaleType, while the placeholder is shown
		// CENTER_INSIDE.
		originalScaleType = getScaleType();
		setScaleType(ScaleType.CENTER_INSIDE);
		setImageDrawable(defaultDrawable);
		
		// This is true until a load starts; startLoad clears it.
		reloadable = true;
		setOnClickListener(new ReloadClickListener(this));
	}
	
	public ReloadImageView(Context context) {
		this(context, null);
	}
	
	public ReloadImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public void loadImage(String url){
		startLoad(url, null, 0);
	}
	
	private void startLoad(String url, com.a.a.b.a.d loadCallback, int type){
		imageUrl = url;	
		// Each load gets a new listener wrapping the optional callback, which is null when called
		// from loadImage.
		loadListener = new ReloadLoadingListener(this, loadCallback);
		reloadable = false;
		loadType = type;
		// Type 0 uses displayImage; any other value uses displayImageAlternate.
		if(loadType == 0){
			ImageLoader.displayImage(imageUrl, this, loadListener);
		}else{
			ImageLoader.displayImageAlternate(imageUrl, this, loadListener);
		}
	}
}
