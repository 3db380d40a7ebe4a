/*
 * Attaches click listeners to the two role buttons of SelectRoleFragment, one tied to
 * onHuaiyunClick and one to onYuerClick. Neither button is stored on the fragment. Both views are
 * kept only on the unbinder that bind creates through createUnbinder and returns.
 */
package com.bratetor.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bratetor.R;

public class SelectRoleFragment$$ViewBinder<T extends com.bratetor.ui.fragment.SelectRoleFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    SelectRoleFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.role_huaiyun_button, "method 'onHuaiyunClick'");
    unbinder.huaiyunView = view;
    view.setOnClickListener(new SelectRoleHuaiyunClickListener(this, target));
    view = finder.findRequiredView(source, R.id.role_baby_button, "method 'onYuerClick'");
    unbinder.yuerView = view;
    view.setOnClickListener(new SelectRoleYuerClickListener(this, target));
    return unbinder;
  }

  protected SelectRoleFragmentUnbinder<T> createUnbinder(T target) {
    return new SelectRoleFragmentUnbinder<T>(target);
  }
}
