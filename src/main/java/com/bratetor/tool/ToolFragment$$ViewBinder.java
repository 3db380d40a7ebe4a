/*
 * Butter Knife view binder for ToolFragment. It looks up the title strip and the view pager by id,
 * casts them into the fragment's fields, and returns an unbinder that can later null those fields.
 */
package com.bratetor.tool;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bratetor.ui.view.PagerTitleStrip;

public class ToolFragment$$ViewBinder<T extends ToolFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ToolFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception when the view is absent, so the layout must contain
    // both ids.
    view = finder.findRequiredView(source, 2131427405, "field 'mPagerTitleStrip'");
    target.mPagerTitleStrip = finder.castView(view, 2131427405, "field 'mPagerTitleStrip'");
    view = finder.findRequiredView(source, 2131427406, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, 2131427406, "field 'mViewPager'");
    return unbinder;
  }

  protected ToolFragmentUnbinder<T> createUnbinder(T target) {
    return new ToolFragmentUnbinder<T>(target);
  }
}
