/*
 * Holds the nine buttons found by ToolHuaiyunFragment$$ViewBinder. On its single allowed unbind it
 * removes each button's click listener and releases the fragment.
 */
package com.bratetor.tool;

import android.view.View;

import butterknife.Unbinder;

public class ToolHuaiyunFragmentUnbinder<T extends ToolHuaiyunFragment> implements Unbinder {
  private T target;

  View foodYijiView;

  View bchaoView;

  View xuexingView;

  View cookbookView;

  View taidongView;

  View remindView;

  View qinggongView;

  View tangshaiView;

  View daichanbaoView;

  protected ToolHuaiyunFragmentUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    clearClickListeners(target);
    target = null;
  }

  /**
   * Calls setOnClickListener(null) on each stored view. It relies on bind having filled all nine
   * fields first, or a NullPointerException follows.
   */
  protected void clearClickListeners(T target) {
    foodYijiView.setOnClickListener(null);
    bchaoView.setOnClickListener(null);
    xuexingView.setOnClickListener(null);
    cookbookView.setOnClickListener(null);
    taidongView.setOnClickListener(null);
    remindView.setOnClickListener(null);
    qinggongView.setOnClickListener(null);
    tangshaiView.setOnClickListener(null);
    daichanbaoView.setOnClickListener(null);
  }
}
