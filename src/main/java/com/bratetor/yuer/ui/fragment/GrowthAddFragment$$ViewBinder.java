/*
 * Extends the growth-form binding with the header save action: it reuses the parent's bind, then
 * attaches a listener to the save view and records it on the same unbinder.
 */
package com.bratetor.yuer.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class GrowthAddFragment$$ViewBinder<T extends com.bratetor.yuer.ui.fragment.GrowthAddFragment> extends BaseSetGrowthFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds because createUnbinder is overridden below, so super.bind fills a
    // GrowthAddFragmentUnbinder.
    GrowthAddFragmentUnbinder<T> unbinder = (GrowthAddFragmentUnbinder<T>)super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_header_action, "method 'onSaveClick'");
    unbinder.saveButton = view;
    view.setOnClickListener(new GrowthAddSaveClickListener(this, target));
    return unbinder;
  }

  @Override
  protected GrowthAddFragmentUnbinder<T> createUnbinder(T target) {
    return new GrowthAddFragmentUnbinder<T>(target);
  }
}
