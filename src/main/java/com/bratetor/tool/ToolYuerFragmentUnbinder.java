/*
 * Unbinder for a ToolYuerFragment that removes the click listeners from five stored views and then
 * drops its fragment reference, so unbind succeeds once and a second call throws
 * IllegalStateException.
 */
package com.bratetor.tool;

import android.view.View;

import butterknife.Unbinder;

public class ToolYuerFragmentUnbinder<T extends ToolYuerFragment> implements Unbinder {
  private T fragment;
  View firstView;
  View secondView;
  View thirdView;
  View fourthView;
  View fifthView;

  protected ToolYuerFragmentUnbinder(T fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void unbind() {
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    clearClickListeners(fragment);

    // Clearing the reference is what makes the null check above reject a repeated unbind.
    fragment = null;
  }

  protected void clearClickListeners(T target) {
    firstView.setOnClickListener(null);
    secondView.setOnClickListener(null);
    thirdView.setOnClickListener(null);
    fourthView.setOnClickListener(null);
    fifthView.setOnClickListener(null);
  }
}
