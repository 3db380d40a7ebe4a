/*
 * Binds the three views of AdviceDetailFragment: for each one, bind looks up the required view by
 * id in source, casts it and stores it on the fragment, then returns an AdviceDetailUnbinder that
 * later clears those same fields. createUnbinder is a protected hook, so a subclass can supply its
 * own unbinder.
 */
package com.bratetor.tool.yunqiremind;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class YunqiRemindDetailActivity$AdviceDetailFragment$$ViewBinder<T extends YunqiRemindDetailActivity.AdviceDetailFragment>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before the lookups and holds the same target.
        AdviceDetailUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.tv_content_title, "field 'mContentTitleTextView'");
        target.mContentTitleTextView = finder.castView(view, R.id.tv_content_title, "field 'mContentTitleTextView'");
        view = finder.findRequiredView(source, R.id.tv_content_text, "field 'mContentTextView'");
        target.mContentTextView = finder.castView(view, R.id.tv_content_text, "field 'mContentTextView'");
        view = finder.findRequiredView(source, R.id.scrollview, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, R.id.scrollview, "field 'mScrollView'");

        return unbinder;
    }

    protected AdviceDetailUnbinder<T> createUnbinder(T target) {
        return new AdviceDetailUnbinder<T>(target);
    }
}
