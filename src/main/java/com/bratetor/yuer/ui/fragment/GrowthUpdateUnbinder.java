/*
 * Adds to the set-growth unbinder: it also detaches listeners from the save and delete views and
 * clears mSaveButton.
 */
package com.bratetor.yuer.ui.fragment;

import android.view.View;

public class GrowthUpdateUnbinder<T extends GrowthUpdateFragment> extends BaseSetGrowthFragmentUnbinder<T> {
  View clickView;
  View deleteView;

  protected GrowthUpdateUnbinder(T target) {
    super(target);
  }

  @Override protected void unbindViews(T target) {
    // The base fields are cleared first; clickView and deleteView must both be set before unbind,
    // or this throws.
    super.unbindViews(target);
    clickView.setOnClickListener(null);
    target.mSaveButton = null;
    deleteView.setOnClickListener(null);
  }
}
