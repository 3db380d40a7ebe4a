/*
 * Butter Knife binder for the parenting tools page. It finds five required buttons, stores each
 * one in the unbinder's numbered fields, and attaches a debounced listener that calls the matching
 * ToolYuerFragment method. The returned unbinder can later use those stored views. A missing id
 * makes binding throw.
 */
package com.bratetor.tool;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ToolYuerFragment$$ViewBinder<T extends ToolYuerFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ToolYuerFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // This id is the same one the pregnancy binder uses for its food button. It is looked up
    // within this fragment's own view only.
    view = finder.findRequiredView(source, 2131427559, "method 'onFoodYijiClick'");
    unbinder.firstView = view;
    view.setOnClickListener(new YuerFoodYijiClickListener(this, target));
    view = finder.findRequiredView(source, 2131427569, "method 'onBabyGameClick'");
    unbinder.secondView = view;
    view.setOnClickListener(new YuerBabyGameClickListener(this, target));
    view = finder.findRequiredView(source, 2131427568, "method 'onYuezicanClick'");
    unbinder.thirdView = view;
    view.setOnClickListener(new YuerYuezicanClickListener(this, target));
    view = finder.findRequiredView(source, 2131427570, "method 'onBabyGrowthClick'");
    unbinder.fourthView = view;
    view.setOnClickListener(new YuerBabyGrowthClickListener(this, target));
    view = finder.findRequiredView(source, 2131427571, "method 'onBabyNameClick'");
    unbinder.fifthView = view;
    view.setOnClickListener(new YuerBabyNameClickListener(this, target));
    return unbinder;
  }

  protected ToolYuerFragmentUnbinder<T> createUnbinder(T target) {
    return new ToolYuerFragmentUnbinder<T>(target);
  }
}
