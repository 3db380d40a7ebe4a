/*
 * Looks up the icon and title views of a category row by id with Butter Knife, casts them to the
 * field types and stores them on the target. It returns an unbinder that later nulls those same
 * fields.
 */
package com.bratetor.tool.foodyiji.ui.view.item;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bratetor.mama.R;

/**
 * Binds the views of {@link FoodYiJiCategoryItemView}.
 */
public class FoodYiJiCategoryItemView$$ViewBinder<T extends FoodYiJiCategoryItemView> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps the target, so unbind clears exactly the
    // fields assigned below.
    FoodYiJiCategoryItemViewUnbinder<T> unbinder = createUnbinder(target);
    View view1 = finder.findRequiredView(source, R.id.m_icon, "field 'mIconImageView'");
    target.mIconImageView = finder.castView(view1, R.id.m_icon, "field 'mIconImageView'");
    View view2 = finder.findRequiredView(source, R.id.m_title, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view2, R.id.m_title, "field 'mTitleTextView'");
    return unbinder;
  }

  protected FoodYiJiCategoryItemViewUnbinder<T> createUnbinder(T target) {
    return new FoodYiJiCategoryItemViewUnbinder<>(target);
  }
}
