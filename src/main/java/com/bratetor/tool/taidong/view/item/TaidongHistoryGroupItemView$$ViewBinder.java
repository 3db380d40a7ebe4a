/*
 * Butter Knife binder for TaidongHistoryGroupItemView: bind looks up the two text views by id in
 * source, casts them into the target's fields and returns an unbinder that can later null those
 * fields.
 */
package com.bratetor.tool.taidong.view.item;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class TaidongHistoryGroupItemView$$ViewBinder<T extends TaidongHistoryGroupItemView> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        TaidongHistoryGroupItemViewUnbinder<T> unbinder = createUnbinder(target);

        // findRequiredView throws if the id is absent, so the inflated layout must contain both
        // date_text and num_text.
        target.mDateTextView = finder.castView(finder.findRequiredView(source, R.id.date_text, "field 'mDateTextView'"), R.id.date_text, "field 'mDateTextView'");
        target.mNumTextView = finder.castView(finder.findRequiredView(source, R.id.num_text, "field 'mNumTextView'"), R.id.num_text, "field 'mNumTextView'");
        return unbinder;
        } 

    protected TaidongHistoryGroupItemViewUnbinder<T> createUnbinder(T target) {
        return new TaidongHistoryGroupItemViewUnbinder<T>(target);
        } 
  }
