/*
 * Binds a food row's seven fields with Butter Knife. Each view is found by id with
 * findRequiredView, which fails with the quoted field description when the id is missing. castView
 * then casts it to the field's type. The returned unbinder nulls the same seven fields.
 */
package com.bratetor.tool.foodyiji.ui.view.item;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bratetor.mama.R;

/**
 * Binds the views of {@link FoodYiJiItemView}.
 */
public class FoodYiJiItemView$$ViewBinder<T extends FoodYiJiItemView> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Creating the unbinder through a protected method lets a subclass return one that clears more
    // fields.
    FoodYiJiItemViewUnbinder<T> unbinder = createUnbinder(target);
    View view1 = finder.findRequiredView(source, R.id.m_icon, "field 'mIconImageView'");
    target.mIconImageView = finder.castView(view1, R.id.m_icon, "field 'mIconImageView'");
    // The four stage labels bound here (m_yunfu, m_yuezi, m_buru, m_yinger) get their left icons
    // later in bindData.
    View view2 = finder.findRequiredView(source, R.id.m_yunfu, "field 'mYunfuTypeTextView'");
    target.mYunfuTypeTextView = finder.castView(view2, R.id.m_yunfu, "field 'mYunfuTypeTextView'");
    View view3 = finder.findRequiredView(source, R.id.m_yuezi, "field 'mYueziTypeTextView'");
    target.mYueziTypeTextView = finder.castView(view3, R.id.m_yuezi, "field 'mYueziTypeTextView'");
    View view4 = finder.findRequiredView(source, R.id.m_buru, "field 'mBuruTypeTextView'");
    target.mBuruTypeTextView = finder.castView(view4, R.id.m_buru, "field 'mBuruTypeTextView'");
    View view5 = finder.findRequiredView(source, R.id.m_yinger, "field 'mYingerTypeTextView'");
    target.mYingerTypeTextView = finder.castView(view5, R.id.m_yinger, "field 'mYingerTypeTextView'");
    View view6 = finder.findRequiredView(source, R.id.m_name, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view6, R.id.m_name, "field 'mNameTextView'");
    View view7 = finder.findRequiredView(source, R.id.m_desc, "field 'mDescTextView'");
    target.mDescTextView = finder.castView(view7, R.id.m_desc, "field 'mDescTextView'");
    return unbinder;
  }

  protected FoodYiJiItemViewUnbinder<T> createUnbinder(T target) {
    return new FoodYiJiItemViewUnbinder<>(target);
  }
}
