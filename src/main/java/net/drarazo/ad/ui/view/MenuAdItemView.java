/*
 * Shows one ad row. setData fills the title, loads the icon through ImageUtils and sets the price
 * fields from the given Ad, crossing out the original price when a sale price is also present.
 */
package net.drarazo.ad.ui.view;

import android.content.Context;
import android.feiben.inject.ViewInjector;
import android.feiben.inject.annotation.InjectView;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetor.android.device.StringUtils;

import net.drarazo.ad.model.Ad;
import net.drarazo.mama.R;
import net.drarazo.mama.util.ImageUtils;

/**
 * One ad row inflated from item_ad_menu. The annotated fields stay null until ViewInjector.inject
 * runs after inflation.
 */
public class MenuAdItemView extends FrameLayout {

	@InjectView(R.id.title)
	TextView title;
	@InjectView(R.id.item_icon)
	ImageView icon;
	@InjectView(R.id.original_price)
	TextView originalPrice;
	@InjectView(R.id.sale_price)
	TextView salePrice;
	
	
	private Ad data;
	
	public MenuAdItemView(Context context) {
		super(context);
		init(null);
	}
	
	public MenuAdItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public MenuAdItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}
	
	private void init(AttributeSet attrs) {
		LayoutInflater.from(getContext()).inflate(R.layout.item_ad_menu, this);
		ViewInjector.inject(this);
	}
	
	public void setData(Ad ad) {
		// A null ad is ignored, so the row keeps whatever it showed before.
		if (ad != null) {
			this.data = ad;
			// Without an icon URL the image view keeps its current drawable.
			if (StringUtils.isNotEmpty(data.iconUrl)) {
				ImageUtils.displayImage(data.iconUrl, icon, null, false);
			}
			
			title.setText(data.title);
			
			// The sale price is only considered when an original price exists. With both set, the
			// original price gets the strike-through and anti-alias paint flags, the yun_pink
			// colour and a 12 sp size, and the sale price goes into its own view.
			if (StringUtils.isNotEmpty(data.originalPrice)) {
				originalPrice.setText(data.originalPrice);
				
				if (StringUtils.isNotEmpty(data.salePrice)) {
					originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
					originalPrice.setTextColor(getResources().getColor(R.color.yun_pink));
					originalPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
	
					salePrice.setText(data.salePrice);
				}
			}
		}
	}
	
	public ImageView getIcon() {
		return icon;
	}
	
}
