/*
 * Butter Knife binder for the pregnancy tools page. For each of nine buttons it finds the required
 * view, keeps that view in the unbinder, and attaches a debounced listener that calls the matching
 * fragment method. The stored views are what ToolHuaiyunFragmentUnbinder later uses to detach the
 * listeners. One missing id aborts binding with an exception.
 */
package com.bratetor.tool;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ToolHuaiyunFragment$$ViewBinder<T extends ToolHuaiyunFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ToolHuaiyunFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The listener holds references to both this binder and the target fragment. It stays attached
    // until unbind clears it.
    view = finder.findRequiredView(source, 2131427559, "method 'onFoodYijiClick'");
    unbinder.foodYijiView = view;
    view.setOnClickListener(new HuaiyunFoodClickListener(this, target));
    view = finder.findRequiredView(source, 2131427562, "method 'onBchaoClick'");
    unbinder.bchaoView = view;
    view.setOnClickListener(new HuaiyunBchaoClickListener(this, target));
    view = finder.findRequiredView(source, 2131427563, "method 'onXuexingClick'");
    unbinder.xuexingView = view;
    view.setOnClickListener(new HuaiyunXuexingClickListener(this, target));
    view = finder.findRequiredView(source, 2131427560, "method 'onYunqiCookbookClick'");
    unbinder.cookbookView = view;
    view.setOnClickListener(new HuaiyunCookbookClickListener(this, target));
    view = finder.findRequiredView(source, 2131427564, "method 'onTaidongClick'");
    unbinder.taidongView = view;
    view.setOnClickListener(new HuaiyunTaidongClickListener(this, target));
    view = finder.findRequiredView(source, 2131427561, "method 'onRemindClick'");
    unbinder.remindView = view;
    view.setOnClickListener(new HuaiyunRemindClickListener(this, target));
    view = finder.findRequiredView(source, 2131427566, "method 'onQinggongNannvClick'");
    unbinder.qinggongView = view;
    view.setOnClickListener(new HuaiyunQinggongClickListener(this, target));
    view = finder.findRequiredView(source, 2131427567, "method 'onTangshaiNannvClick'");
    unbinder.tangshaiView = view;
    view.setOnClickListener(new HuaiyunTangshaiClickListener(this, target));
    view = finder.findRequiredView(source, 2131427565, "method 'onDaichanbaoClick'");
    unbinder.daichanbaoView = view;
    view.setOnClickListener(new HuaiyunDaichanbaoClickListener(this, target));
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return a subclass unbinder that clears more.
   */
  protected ToolHuaiyunFragmentUnbinder<T> createUnbinder(T target) {
    return new ToolHuaiyunFragmentUnbinder<T>(target);
  }
}
