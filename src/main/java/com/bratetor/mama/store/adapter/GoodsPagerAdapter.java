/*
 * Feeds a pager one StoreGoodsFragment per StoreCategory, passing the category as a serialized
 * argument and using its title as the page title.
 */
package com.bratetor.mama.store.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bratetor.mama.store.model.StoreCategory;
import com.bratetor.mama.store.ui.fragment.StoreGoodsFragment;

import java.util.List;

public class GoodsPagerAdapter extends FragmentStatePagerAdapter {

	private List<StoreCategory> categories;

	public GoodsPagerAdapter(FragmentManager fm, List<StoreCategory> categories) {
		super(fm);
		this.categories = categories;
	}

	@Override
	public Fragment getItem(int position) {
		StoreCategory category = categories.get(position);
		Bundle args = new Bundle();
		args.putSerializable("extra_category", category);

		StoreGoodsFragment fragment = new StoreGoodsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getCount() {
		// A null list counts as zero pages, while getItem and getPageTitle need a non-null list
		// that holds the position.
		return categories == null ? 0 :categories.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return categories.get(position).title;
	}

	/**
	 * Rebuilds the android:switcher tag form; for example, viewId 5 and id 2 give
	 * android:switcher:5:2.
	 */
	public static String fragmentTag(int viewId, long id){
		return "android:switcher:" + viewId + ":" + id;
	}
}
