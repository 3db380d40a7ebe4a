/*
 * Binds the search fragment's edit text and button by id, casting each found view to its field
 * type. It returns a SearchFragmentUnbinder, created before the lookups, so the same two fields
 * can be cleared later.
 */
package com.bratetor.tool.foodyiji.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bratetor.mama.R;

public class FoodYiJiSearchFragment$$ViewBinder<T extends FoodYiJiSearchFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    SearchFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id or a wrong view type fails with the quoted field description.
    view = finder.findRequiredView(source, R.id.et_search, "field 'mSearchEditText'");
    target.mSearchEditText = finder.castView(view, R.id.et_search, "field 'mSearchEditText'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'mSearchButton'");
    target.mSearchButton = finder.castView(view, R.id.btn_search, "field 'mSearchButton'");
    return unbinder;
  }

  protected SearchFragmentUnbinder<T> createUnbinder(T target) {
    return new SearchFragmentUnbinder<T>(target);
  }
}
