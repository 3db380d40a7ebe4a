/*
 * Fills the two text fields of FeedbackActivity.FeedbackFragment. bind looks up each view by id in
 * source, casts it and stores it on the target, then returns the unbinder built by the overridable
 * createUnbinder. If either id is missing from the layout, findRequiredView fails with the given
 * field description.
 */
package com.bratetor.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bratetor.R;

public class FeedbackActivity$FeedbackFragment$$ViewBinder<T extends FeedbackActivity.FeedbackFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    FeedbackFragmentUnbinder<T> unbinder = createUnbinder(target);
    target.mContentEdit = finder.castView(finder.findRequiredView(source, R.id.fldContent, "field 'mContentEdit'"), R.id.fldContent, "field 'mContentEdit'");
    target.mContactEdit = finder.castView(finder.findRequiredView(source, R.id.fldContactWay, "field 'mContactEdit'"), R.id.fldContactWay, "field 'mContactEdit'");
    return unbinder;
  }

  protected FeedbackFragmentUnbinder<T> createUnbinder(T target) {
    return new FeedbackFragmentUnbinder<T>(target);
  }
}
