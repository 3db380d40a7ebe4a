/*
 * Screen that shows baby games in five tabs by age in months, each tab being a list page that
 * BabyGamePagerAdapter builds from a month range paired with a title at the same index. onCreate
 * builds both lists, wires the pager to the tab indicator, then preselects the tab that matches
 * the baby's age, computed from the stored birthday.
 */
package com.bratetor.tool.babygame;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.bratetor.helper.ActivityLauncher;
import com.bratetor.android.device.StringResources;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.mama.common.ui.activity.BaseActivity;
import com.bratetor.tool.R;
import com.bratetor.yuer.util.GrowthCalculator;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BabyGameActivity extends BaseActivity {

  public static void launch(Context context) {
    ActivityLauncher.start(context, BabyGameActivity.class);
  }

  @BindView(R.id.tab_page_indicator) TabPageIndicator mTabPageIndicator;
  @BindView(R.id.view_pager) ViewPager mViewPager;

  @Override protected int getLayoutId() {
    return R.layout.tool_yuer_activity_baby_game;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getTitleBar().setTitle(R.string.tool_yuer_baby_game);

    // Five ranges covering months 1 to 72, and the adapter reads a range and a title at the same
    // position, so both lists must keep the same length and order.
    List<BabyGameMonthRange> list = new ArrayList<>();
    list.add(new BabyGameMonthRange(1, 6));
    list.add(new BabyGameMonthRange(7, 12));
    list.add(new BabyGameMonthRange(13, 24));
    list.add(new BabyGameMonthRange(25, 36));
    list.add(new BabyGameMonthRange(37, 72));

    List<String> titles = new ArrayList<>();
    titles.add(StringResources.getString4(this, R.string.tool_yuer_baby_game_month_range_0_6));
    titles.add(StringResources.getString4(this, R.string.tool_yuer_baby_game_month_range_7_12));
    titles.add(StringResources.getString4(this, R.string.tool_yuer_baby_game_month_range_13_24));
    titles.add(StringResources.getString4(this, R.string.tool_yuer_baby_game_month_range_25_36));
    titles.add(StringResources.getString4(this, R.string.tool_yuer_baby_game_month_range_37_72));

    // Keeps up to two pages on either side of the current one alive, so nearby tabs are not
    // rebuilt when swiped back.
    mViewPager.setOffscreenPageLimit(2);
    mViewPager.setAdapter(new BabyGamePagerAdapter(getSupportFragmentManager(), list, titles));
    // The indicator takes its tabs from the pager's adapter, so the adapter is set first.
    mTabPageIndicator.setViewPager(mViewPager);

    // With no stored birthday, no tab is chosen and the pager stays on its first tab.
    if(UserAccount.getInstance(this).getBabyBirthday() != null){
      // Example: a birthday 14 months ago gives 14, which falls in the 13 to 24 branch and selects
      // index 2.
      int months = (int) GrowthCalculator.monthsBetween(UserAccount.getInstance(this).getBabyBirthday(), new Date());
      // Tab choice by age: the tab whose month range holds the age; 37 and up selects index 4,
      // 25 to 36 index 3, 13 to 24 index 2, 7 to 12 index 1. Anything under 7 keeps index 0.
      if(months >= 37){
        mViewPager.setCurrentItem(4);
      }else if(months >= 25){
        mViewPager.setCurrentItem(3);
      }else if(months >= 13) {
        mViewPager.setCurrentItem(2);
      }else if(months >= 7) {
        mViewPager.setCurrentItem(1);
      }
    }
  }
}
