/*
 * Binds LoginFragment's two input fields and five clickable views through Butter Knife's Finder.
 * Each clickable view is stored on a LoginFragmentUnbinder field so it can be released later. Each
 * one also gets its own listener object, built from this binder and the target fragment.
 */
package com.bratetor.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class LoginFragment$$ViewBinder<T extends com.bratetor.ui.fragment.LoginFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    com.bratetor.ui.fragment.LoginFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup uses findRequiredView, so a missing id makes binding fail, and the quoted text
    // names the field or method in that failure.
    view = finder.findRequiredView(source, 2131427502, "field 'mUsernameEditText'");
    target.mUsernameEditText = finder.castView(view, 2131427502, "field 'mUsernameEditText'");
    view = finder.findRequiredView(source, 2131427503, "field 'mPassowrdEditText'");
    target.mPassowrdEditText = finder.castView(view, 2131427503, "field 'mPassowrdEditText'");
    view = finder.findRequiredView(source, 2131427507, "method 'onQQClick'");
    // The unbinder keeps a reference to each clickable view, one field per button, alongside the
    // listener set on it.
    unbinder.qqView = view;
    view.setOnClickListener(new LoginQQClickListener(this, target));
    view = finder.findRequiredView(source, 2131427508, "method 'onWeixinClick'");
    unbinder.weixinView = view;
    view.setOnClickListener(new LoginWeixinClickListener(this, target));
    view = finder.findRequiredView(source, 2131427509, "method 'onSinaWeiboClick'");
    unbinder.sinaWeiboView = view;
    view.setOnClickListener(new LoginSinaWeiboClickListener(this, target));
    view = finder.findRequiredView(source, 2131427504, "method 'onRegisterClick'");
    unbinder.registerView = view;
    view.setOnClickListener(new LoginRegisterClickListener(this, target));
    view = finder.findRequiredView(source, 2131427505, "method 'onLoginClick'");
    unbinder.loginView = view;
    view.setOnClickListener(new LoginLoginClickListener(this, target));
    return unbinder;
  }

  protected com.bratetor.ui.fragment.LoginFragmentUnbinder<T> createUnbinder(T target) {
    return new com.bratetor.ui.fragment.LoginFragmentUnbinder<T>(target);
  }
}
