/*
 * Keeps the list of ads for an abstract ad banner. Both setData overloads clear the list, copy in
 * what they are given, and call the subclass hook notifyDataChanged only when at least one ad
 * arrived. Subclasses can use clickListener directly, but the list itself stays private.
 */
package net.drarazo.ad.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.drarazo.ad.model.Ad;

public abstract class BaseAdView extends FrameLayout {

	private List<Ad> items;
	private boolean loadSuccess;

	protected AdViewClickListener clickListener;
	private int index = 0;
	
	public BaseAdView(Context context) {
		super(context);
		initItems();
	}

	public BaseAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initItems();
	}

	public BaseAdView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initItems();
	}

	private void initItems() {
		items = new ArrayList<Ad>();
	}

	/**
	 * A null or empty list still clears items but skips notifyDataChanged, so the subclass is not
	 * told that the list is now empty.
	 */
	public void setData(List<Ad> data) {
		items.clear();
		if (data != null && data.size() > 0) {
			items.addAll(data);
			notifyDataChanged();
		}
	}

	public void setData(Ad ad) {
		items.clear();
		if (ad != null) {
			items.add(ad);
			notifyDataChanged();
		}
	}

	public void setOnAdViewClickListener(AdViewClickListener clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * 广告条是否加载成功
	 */
	public void setLoadSuccess(boolean loadSuccess) {
		this.loadSuccess = loadSuccess;
	}

	protected abstract void notifyDataChanged();

}
