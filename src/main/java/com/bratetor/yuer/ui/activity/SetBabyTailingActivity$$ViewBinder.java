/*
 * Binds SetBabyTailingActivity's view pager field by id and returns an unbinder that later clears
 * it.
 */
package com.bratetor.yuer.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bratetor.R;

public class SetBabyTailingActivity$$ViewBinder<T extends SetBabyTailingActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        SetBabyTailingUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with a message naming mViewPager if the layout has no view_pager,
        // and castView fails if that view is not a ViewPager.
        view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'mViewPager'");
        return unbinder;
    }

    /**
     * Overridable so a subclass binder can supply an unbinder that also clears its own fields.
     */
    protected SetBabyTailingUnbinder<T> createUnbinder(T target) {
        return new SetBabyTailingUnbinder<T>(target);
    }
}
