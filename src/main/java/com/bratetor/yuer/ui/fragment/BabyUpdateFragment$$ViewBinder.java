/*
 * Adds the update screen's bindings on top of the base set-baby ones. The save button is stored in
 * mSaveButton and, like the delete button, gets a click listener tied to the target; both views
 * are kept in the unbinder.
 */
package com.bratetor.yuer.ui.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bratetor.R;

public class BabyUpdateFragment$$ViewBinder<T extends BabyUpdateFragment> extends BaseSetBabyFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast needs super.bind to return the object built by the createUnbinder override below.
    BabyUpdateFragmentUnbinder<T> unbinder = (BabyUpdateFragmentUnbinder<T>) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.yuer_save_btn, "field 'mSaveButton' and method 'onSaveClick'");
    target.mSaveButton = finder.<Button>castView(view, R.id.yuer_save_btn, "field 'mSaveButton'");
    unbinder.saveButton = view;
    view.setOnClickListener(new BabyUpdateSaveClickListener(this, target));

    view = finder.findRequiredView(source, R.id.yuer_delete_btn, "method 'onDeleteClick'");
    unbinder.deleteButton = view;
    view.setOnClickListener(new BabyUpdateDeleteClickListener(this, target));

    return unbinder;
  }

  @Override protected BabyUpdateFragmentUnbinder<T> createUnbinder(T target) {
    return new BabyUpdateFragmentUnbinder<T>(target);
  }
}
