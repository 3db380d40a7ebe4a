/*
 * Extends the shared baby-form teardown for the baby-info screen. After the inherited views, it
 * detaches the save button's listener and clears mSaveButton.
 */
package com.bratetor.yuer.ui.fragment;

import android.view.View;

public class SetBabyInfoFragmentUnbinder<T extends SetBabyInfoFragment> extends BaseSetBabyFragmentUnbinder<T> {
  View saveButton;


  protected SetBabyInfoFragmentUnbinder(T target) {
    super(target);
  }

  @Override protected void unbindViews(T target) {
    super.unbindViews(target);

    saveButton.setOnClickListener(null);
    target.mSaveButton = null;
  }
}
