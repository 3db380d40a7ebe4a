/*
 * Nulls the seven view fields of a food row on the first unbind call, then drops its target.
 * Calling unbind again throws IllegalStateException instead of touching a released row.
 */
package com.bratetor.tool.foodyiji.ui.view.item;

import butterknife.Unbinder;

/**
 * Clears the view bindings of {@link FoodYiJiItemView}.
 */
public class FoodYiJiItemViewUnbinder<T extends FoodYiJiItemView> implements Unbinder {
  private T target;

  protected FoodYiJiItemViewUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);

    target = null;
  }

  /**
   * Clears the fields in the same order the binder assigned them.
   */
  protected void unbindViews(T target) {
    target.mIconImageView = null;
    target.mYunfuTypeTextView = null;
    target.mYueziTypeTextView = null;
    target.mBuruTypeTextView = null;
    target.mYingerTypeTextView = null;
    target.mNameTextView = null;
    target.mDescTextView = null;
  }
}
