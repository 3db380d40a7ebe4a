/*
 * Releases the search fragment's two bound views once; a second unbind finds target null and
 * throws IllegalStateException.
 */
package com.bratetor.tool.foodyiji.ui;

import butterknife.Unbinder;

public class SearchFragmentUnbinder<T extends FoodYiJiSearchFragment>
        implements Unbinder {

  private T target;

  protected SearchFragmentUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    releaseViews(target);
    target = null;
  }

  /**
   * This must clear every field the search view binder sets.
   */
  protected void releaseViews(T target) {
    target.mSearchEditText = null;
    target.mSearchButton = null;
  }
}
