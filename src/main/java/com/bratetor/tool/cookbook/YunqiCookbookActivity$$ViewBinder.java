/*
 * Looks up the tab indicator and view pager of the cookbook tabs screen by resource id and returns
 * the unbinder that clears them.
 */
package com.bratetor.tool.cookbook;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.viewpagerindicator.TabPageIndicator;

public class YunqiCookbookActivity$$ViewBinder<T extends YunqiCookbookActivity> implements ViewBinder<T> {
  /**
   * If either id is missing or holds the wrong view type, binding fails with an error naming the
   * field.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    YunqiCookbookUnbinder<T> unbinder = createUnbinder(target);
    target.mTabPageIndicator = (TabPageIndicator) finder.castView(finder.findRequiredView(source, R.id.tab_indicator, "field 'mTabPageIndicator'"), R.id.tab_indicator, "field 'mTabPageIndicator'");
    target.mViewPager = (ViewPager) finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder.
   */
  protected YunqiCookbookUnbinder<T> createUnbinder(T target) {
    return new YunqiCookbookUnbinder<T>(target);
  }
}
