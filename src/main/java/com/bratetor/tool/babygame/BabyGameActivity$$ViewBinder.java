/*
 * Butter Knife binder for BabyGameActivity: bind finds the tab indicator and the view pager in the
 * source by id, casts them into the activity's fields and returns an unbinder that later nulls
 * those same two fields.
 */
package com.bratetor.tool.babygame;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bratetor.tool.R;
import com.viewpagerindicator.TabPageIndicator;

public class BabyGameActivity$$ViewBinder<T extends BabyGameActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    BabyGameActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // without either view fails at bind time.
    view = finder.findRequiredView(source, R.id.tab_page_indicator, "field 'mTabPageIndicator'");
    target.mTabPageIndicator = finder.castView(view, R.id.tab_page_indicator, "field 'mTabPageIndicator'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass can return its own unbinder subtype.
   */
  protected BabyGameActivityUnbinder<T> createUnbinder(T target) {
    return new BabyGameActivityUnbinder<>(target);
  }
}
