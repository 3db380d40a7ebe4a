/*
 * Fills the tab indicator and view pager fields of a YuezicanActivity from the views with ids
 * tab_page_indicator and view_pager. It returns an ActivityUnbinder that clears the same two
 * fields.
 */
package com.bratetor.tool.yuezican;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.viewpagerindicator.TabPageIndicator;

// Generated code from Butter Knife. Do not modify!
public class YuezicanActivity$$ViewBinder<T extends YuezicanActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from createUnbinder. A subclass can override it to return an
    // ActivityUnbinder whose releaseFields clears extra fields.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    target.mTabPageIndicator = finder.castView(finder.<View>findRequiredView(source, R.id.tab_page_indicator, "field 'mTabPageIndicator'"), R.id.tab_page_indicator, "field 'mTabPageIndicator'");
    target.mViewPager = finder.castView(finder.<View>findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }
}
