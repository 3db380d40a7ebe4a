/*
 * Tabbed cookbook screen: it builds three CookbookFragment pages, each with its own category id in
 * extra_id, puts them in a ViewPager through TabPagerAdapter, and links the tab indicator to that
 * pager.
 */
package com.bratetor.tool.cookbook;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.bratetor.android.device.StringResources;
import com.bratetor.helper.ActivityLauncher;
import com.bratetor.mama.common.ui.activity.BaseActivity;
import com.bratetor.pager.TabPagerAdapter;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class YunqiCookbookActivity extends BaseActivity {
	
	public static void start(Context context) {
		ActivityLauncher.start(context, YunqiCookbookActivity.class);
	}

	@BindView(R.id.tab_indicator)
	TabPageIndicator mTabPageIndicator;
	
	@BindView(R.id.view_pager)
	ViewPager mViewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The bound pager and indicator are used right after super.onCreate, so they must already
		// be bound by the time it returns.
		super.onCreate(savedInstanceState);
		
		getTitleBar().setTitle(R.string.title_cookbook);
		
		// Category ids 10, 11 and 12 go to the three pages in tab order.
		CookbookFragment yunqi = new CookbookFragment();
		yunqi.setArguments(createArguments(10));
		
		CookbookFragment zhuyuan = new CookbookFragment();
		zhuyuan.setArguments(createArguments(11));
		
		CookbookFragment jianfei = new CookbookFragment();
		jianfei.setArguments(createArguments(12));
		
		List<Fragment> mFragments = new ArrayList<Fragment>();
		mFragments.add(yunqi);
		mFragments.add(zhuyuan);
		mFragments.add(jianfei);

        // Titles are added in the same order as the fragments, so position i in both lists
        // describes the same tab.
        List<String> mTitles = new ArrayList<String>();
        mTitles.add(StringResources.getString(this, R.string.tab_yunqi));
        mTitles.add(StringResources.getString(this, R.string.tab_zhuyuan));
        mTitles.add(StringResources.getString(this, R.string.tab_jianfei));

        // A limit of 2 keeps every page alive: from page 0, pages 1 and 2 are both within two
        // steps, so switching tabs never rebuilds a fragment.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), mFragments, mTitles));
        
        // Linked after the adapter is set, because the indicator builds its tabs from the pager's
        // adapter.
        mTabPageIndicator.setViewPager(mViewPager);
	}

	/**
	 * Packs a category id under extra_id, the key CookbookFragment reads.
	 */
	private Bundle createArguments(long id) {
	    Bundle result = new Bundle();
	    result.putLong("extra_id", id);
	    return result;
    }

	@Override
	protected int getLayoutId() {
		return R.layout.activity_yunqi_cookbook;
	}
	
	
}
