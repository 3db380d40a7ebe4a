/*
 * Clears the three views bound into a TaidongHistoryItemView; unbind may run only once, then the
 * target is dropped.
 */
package com.bratetor.tool.taidong.view.item;

import butterknife.Unbinder;

public class TaidongHistoryItemViewUnbinder<T extends TaidongHistoryItemView> implements Unbinder {
    private T target;

    protected TaidongHistoryItemViewUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } 
unbindViews(this.target);

    this.target = null;
  }

  /**
   * Must null every field the matching binder assigns; a newly bound field needs a line here too.
   */
  protected void unbindViews(T target) {
    target.mDateTextView = null;
    target.mNumTextView = null;
    target.mValidNumTextView = null;
  }
}
