/*
 * Nulls a category row's view fields once, then drops its target, so a second unbind call throws
 * IllegalStateException.
 */
package com.bratetor.tool.foodyiji.ui.view.item;

import butterknife.Unbinder;

/**
 * Clears the view bindings of {@link FoodYiJiCategoryItemView}.
 */
public class FoodYiJiCategoryItemViewUnbinder<T extends FoodYiJiCategoryItemView> implements Unbinder {
  private T target;

  protected FoodYiJiCategoryItemViewUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);

    target = null;
  }

  /**
   * Protected, so a subclass can override it to clear more fields.
   */
  protected void unbindViews(T target) {
    target.mIconImageView = null;
    target.mTitleTextView = null;
  }
}
