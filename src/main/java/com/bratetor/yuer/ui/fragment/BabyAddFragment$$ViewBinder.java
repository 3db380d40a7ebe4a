/*
 * Wires the add-baby screen's next button on top of the base set-baby bindings: a click goes to a
 * BabyAddNextClickListener holding the target, and the view is kept in the unbinder.
 */
package com.bratetor.yuer.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bratetor.R;

public class BabyAddFragment$$ViewBinder<T extends BabyAddFragment> extends BaseSetBabyFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast needs super.bind to return the object built by the createUnbinder override below.
    BabyAddFragmentUnbinder<T> unbinder = (BabyAddFragmentUnbinder<T>) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.yuer_next_btn, "method 'onNextClick'");
    unbinder.saveButton = view;
    view.setOnClickListener(new BabyAddNextClickListener(this, target));

    return unbinder;
  }

  @Override protected BabyAddFragmentUnbinder<T> createUnbinder(T target) {
    return new BabyAddFragmentUnbinder<T>(target);
  }
}
