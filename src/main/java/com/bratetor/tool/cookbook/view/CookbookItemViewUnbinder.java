/*
 * Clears the two view fields of a bound CookbookItemView. unbind works once: target is nulled
 * after clearing, so a second call throws IllegalStateException.
 */
package com.bratetor.tool.cookbook.view;

import butterknife.Unbinder;

public class CookbookItemViewUnbinder<T extends CookbookItemView> implements Unbinder {
  private T target;

  protected CookbookItemViewUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    clearViews(target);
    target = null;
  }

  protected void clearViews(T target) {
    target.mImageView = null;
    target.mNameTextView = null;
  }
}
