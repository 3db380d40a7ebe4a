/*
 * Wires nine views of a DaichanbaoFragment layout to the fragment's click handlers. Each view is
 * looked up as required and stored in its own numbered field of the unbinder. It then gets a
 * debouncing listener that forwards to one handler method. The first eight views map to the
 * category handlers in the order 1 to 8, and the ninth, my_list, maps to onMyListClick. The
 * unbinder is created first and returned only after all nine are wired.
 */
package com.bratetor.tool.daichanbao;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class DaichanbaoFragment$$ViewBinder<T extends DaichanbaoFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    DaichanbaoFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not in source, with a message naming the handler. A
    // layout missing any of these ids therefore fails at bind time, not on click.
    view = finder.findRequiredView(source, R.id.category_zhuyuan, "method 'onCategoryZhuyuanClick'");
    // The unbinder keeps a reference to each wired view, one field per view, from clickView to
    // clickView9.
    unbinder.clickView = view;
    view.setOnClickListener(new CategoryZhuyuanClickListener(this, target));
    view = finder.findRequiredView(source, R.id.category_chanfu_huli, "method 'onCategoryChanfuHuliClick'");
    unbinder.clickView2 = view;
    view.setOnClickListener(new CategoryChanfuHuliClickListener(this, target));
    view = finder.findRequiredView(source, R.id.category_chanfu_weisheng, "method 'onCategoryChanfuWeishengClick'");
    unbinder.clickView3 = view;
    view.setOnClickListener(new CategoryChanfuWeishengClickListener(this, target));
    view = finder.findRequiredView(source, R.id.category_baobao_xihu, "method 'onCategoryBaobaoXihuClick'");
    unbinder.clickView4 = view;
    view.setOnClickListener(new CategoryBaobaoXihuClickListener(this, target));
    view = finder.findRequiredView(source, R.id.category_baobao_riyong, "method 'onCategoryBaobaoRiyongClick'");
    unbinder.clickView5 = view;
    view.setOnClickListener(new CategoryBaobaoRiyongClickListener(this, target));
    view = finder.findRequiredView(source, R.id.category_baobao_weiyang, "method 'onCategoryBaobaoWeiyangClick'");
    unbinder.clickView6 = view;
    view.setOnClickListener(new CategoryBaobaoWeiyangClickListener(this, target));
    view = finder.findRequiredView(source, R.id.category_baobao_hufu, "method 'onCategoryBaobaoHufuClick'");
    unbinder.clickView7 = view;
    view.setOnClickListener(new CategoryBaobaoHufuClickListener(this, target));
    view = finder.findRequiredView(source, R.id.category_baobao_fushi, "method 'onCategoryBaobaoFushiClick'");
    unbinder.clickView8 = view;
    view.setOnClickListener(new CategoryBaobaoFushiClickListener(this, target));
    view = finder.findRequiredView(source, R.id.my_list, "method 'onMyListClick'");
    unbinder.clickView9 = view;
    view.setOnClickListener(new MyListClickListener(this, target));
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass binder can supply a subclass unbinder without
   * changing bind.
   */
  protected DaichanbaoFragmentUnbinder<T> createUnbinder(T target) {
    return new DaichanbaoFragmentUnbinder<>(target);
  }
}
