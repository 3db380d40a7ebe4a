/*
 * Butter Knife binder for TaidongHistoryItemView: bind finds the date, num and valid num text
 * views by id in source, casts each into the target's field and returns an unbinder that clears
 * them again.
 */
package com.bratetor.tool.taidong.view.item;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class TaidongHistoryItemView$$ViewBinder<T extends TaidongHistoryItemView> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        TaidongHistoryItemViewUnbinder<T> unbinder = createUnbinder(target);

        target.mDateTextView = finder.castView(finder.findRequiredView(source, R.id.date_text, "field 'mDateTextView'"), R.id.date_text, "field 'mDateTextView'");
        target.mNumTextView = finder.castView(finder.findRequiredView(source, R.id.num_text, "field 'mNumTextView'"), R.id.num_text, "field 'mNumTextView'");
        // Like the two lookups above, this one is required, so a layout without valid_num_text
        // makes bind throw.
        target.mValidNumTextView = finder.castView(finder.findRequiredView(source, R.id.valid_num_text, "field 'mValidNumTextView'"), R.id.valid_num_text, "field 'mValidNumTextView'");
        return unbinder;
        } 

    /**
     * Overridable factory for the unbinder that bind returns.
     */
    protected TaidongHistoryItemViewUnbinder<T> createUnbinder(T target) {
        return new TaidongHistoryItemViewUnbinder<T>(target);
        } 
  }
