/*
 * Clears the views bound into a TaidongHistoryGroupItemView; unbind may run once per unbinder,
 * after which the target reference is dropped.
 */
package com.bratetor.tool.taidong.view.item;

import butterknife.Unbinder;

public class TaidongHistoryGroupItemViewUnbinder<T extends TaidongHistoryGroupItemView> implements Unbinder {
    private T target;

    protected TaidongHistoryGroupItemViewUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        // A second unbind call ends up here, because the first one nulls target.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } 
unbindViews(this.target);

    this.target = null;
  }

  protected void unbindViews(T target) {
    target.mDateTextView = null;
    target.mNumTextView = null;
  }
}
