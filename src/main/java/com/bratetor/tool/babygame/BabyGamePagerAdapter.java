/*
 * Pager adapter that creates a new BabyGameFragment for each position, passing that position's
 * month range as arguments, and takes page titles from a parallel list at the same index.
 */
package com.bratetor.tool.babygame;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class BabyGamePagerAdapter extends FragmentStatePagerAdapter {

  private List<BabyGameMonthRange> monthRanges;
  private List<String> titles;

  public BabyGamePagerAdapter(FragmentManager fm, List<BabyGameMonthRange> monthRanges, List<String> titles) {
    super(fm);
    this.monthRanges = monthRanges;
    this.titles = titles;
  }

  /**
   * A new fragment is built on each call, and position must be below getCount.
   */
  @Override public Fragment getItem(int position) {
    BabyGameMonthRange range = monthRanges.get(position);

    Bundle bundle = new Bundle();
    bundle.putInt(BabyGameFragment.EXTRA_MONTH_BEGIN, range.beginMonth);
    bundle.putInt(BabyGameFragment.EXTRA_MONTH_END, range.endMonth);

    Fragment fragment = new BabyGameFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public int getCount() {
    // A null range list yields no pages, and titles is not checked here, so it needs at least as
    // many entries as there are ranges.
    return monthRanges == null ? 0 : monthRanges.size();
  }

  @Override public CharSequence getPageTitle(int position) {
    return titles.get(position);
  }

  /**
   * Example: view id 5 and id 2 give "android:switcher:5:2".
   */
  public static String makeFragmentTag(int viewId, long id) {
    return "android:switcher:" + viewId + ":" + id;
  }
}
