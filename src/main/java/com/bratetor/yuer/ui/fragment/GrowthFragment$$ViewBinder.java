/*
 * Binds a GrowthFragment's views once its layout exists: it finds the title strip, the pager and
 * the add button by id, stores them in the target's fields, and gives the add button a click
 * listener. The unbinder is created first and keeps the clicked view. Each required lookup fails
 * with the quoted field description if the id is missing from the layout.
 */
package com.bratetor.yuer.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bratetor.ui.view.PagerTitleStrip;
import com.bratetor.yuer.R;

public class GrowthFragment$$ViewBinder<T extends GrowthFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        GrowthFragmentUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.pager_title_strip, "field 'mPagerTitleStrip'");
        target.mPagerTitleStrip = finder.castView(view, R.id.pager_title_strip, "field 'mPagerTitleStrip'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.action_button_group, "field 'mAddButton' and method 'onAddClick'");
        target.mAddButton = view;
        unbinder.clickView = view;
        view.setOnClickListener(new GrowthFragmentAddClickListener(this, target));
        return unbinder;
    }

    /**
     * Kept apart from bind so a subclass can return its own unbinder type.
     */
    protected GrowthFragmentUnbinder<T> createUnbinder(T target) {
        return new GrowthFragmentUnbinder<>(target);
    }
}
