package net.drarazo.ad.ui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import net.drarazo.ad.model.Ad;

/**
 * Endless adapter of MenuAdView: position p shows ad p modulo the number of ads, so the gallery
 * can scroll on in both directions.
 */
public class MenuAdAdapter extends BaseAdapter {

	private final Context context;
	private final List<Ad> ads;

	public MenuAdAdapter(Context context, List<Ad> ads) {
		this.context = context;
		this.ads = ads;
	}

	@Override
	public int getCount() {
		return ads.isEmpty() ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		return getAd(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Null for a negative position or an empty list.
	 */
	public Ad getAd(int position) {
		if (position < 0 || ads.isEmpty()) {
			return null;
		}
		return ads.get(position % ads.size());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MenuAdItemView view = convertView instanceof MenuAdItemView
				? (MenuAdItemView) convertView : new MenuAdItemView(context);
		view.setData(getAd(position));
		return view;
	}
}
