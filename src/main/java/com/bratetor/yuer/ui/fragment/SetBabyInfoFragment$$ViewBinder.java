/*
 * Binds SetBabyInfoFragment's save button on top of the base bindings: it stores the button in the
 * fragment, wires taps to onSaveClick, and records the view in the unbinder so its listener can be
 * removed later.
 */
package com.bratetor.yuer.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bratetor.yuer.R;

public class SetBabyInfoFragment$$ViewBinder<T extends SetBabyInfoFragment> extends BaseSetBabyFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds because createUnbinder below is overridden to make a
    // SetBabyInfoFragmentUnbinder for the base bind.
    SetBabyInfoFragmentUnbinder<T> unbinder = (SetBabyInfoFragmentUnbinder<T>)super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.save, "field 'mSaveButton' and method 'onSaveClick'");
    target.mSaveButton = finder.castView(view, R.id.save, "field 'mSaveButton'");
    // Kept so unbinding can clear this view's click listener.
    unbinder.saveButton = view;
    view.setOnClickListener(new SetBabyInfoFragmentSaveClickListener(this, target));
    return unbinder;
  }

  @Override protected SetBabyInfoFragmentUnbinder<T> createUnbinder(T target) {
    return new SetBabyInfoFragmentUnbinder(target);
  }
}
