/*
 * Creates one YuezicanFragment per day from startDay to endDay inclusive, passing the day and the
 * type in its arguments. With the activity's 1 and 42, getCount is 42 - 1 + 1 = 42, and position 0
 * is day 1.
 */
package com.bratetor.tool.yuezican;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bratetor.android.device.StringResources;

public class YuezicanPagerAdapter extends FragmentStatePagerAdapter {
    private int startDay;
    private int endDay;

    private int type;

    public YuezicanPagerAdapter(FragmentManager fm, int startDay, int endDay, int type) {
        super(fm);
        this.startDay = startDay;
        this.endDay = endDay;
        this.type = type;
    }

    /**
     * Only fragments created by later getItem calls see the new type, since existing pages hold it
     * in their arguments.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Fragment getItem(int i) {
        Bundle args = new Bundle();
        args.putInt("extra_data", startDay + i);
        args.putInt(YuezicanFragment.EXTRA_TYPE, type);
        YuezicanFragment fragment = new YuezicanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return endDay - startDay + 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return StringResources.getFormattedString(R.string.yuezican_page_title_format, new Object[]{startDay + position});
    }

    /**
     * Builds a tag such as android:switcher:5:2 for pager id 5 and id 2.
     */
    public static String makeFragmentTag(int viewPagerId, long id) {
        return "android:switcher:" + viewPagerId + ":" + id;
    }
}
