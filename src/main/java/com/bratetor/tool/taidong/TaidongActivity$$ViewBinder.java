/*
 * ButterKnife binder for TaidongActivity that finds the title strip and pager views in the source,
 * casts them into the activity's fields and returns an unbinder able to clear them again.
 */
package com.bratetor.tool.taidong;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class TaidongActivity$$ViewBinder<T extends TaidongActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    TaidongActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at once when an id is absent, so the layout must contain both
    // title_strip and pager for binding to finish.
    view = finder.findRequiredView(source, R.id.title_strip, "field 'mPagerTitleStrip'");
    target.mPagerTitleStrip = finder.castView(view, R.id.title_strip, "field 'mPagerTitleStrip'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
    return unbinder;
  }

  protected TaidongActivityUnbinder<T> createUnbinder(T target) {
    return new TaidongActivityUnbinder<T>(target);
  }
}
