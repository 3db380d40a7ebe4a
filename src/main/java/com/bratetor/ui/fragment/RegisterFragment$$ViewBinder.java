/*
 * Binds RegisterFragment's three EditText fields and its register Button, then attaches a click
 * listener tied to onRegisterClick to that button. All four ids are looked up as required in
 * source. The button view is also kept on the unbinder that createUnbinder produces and bind
 * returns.
 */
package com.bratetor.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bratetor.R;

public class RegisterFragment$$ViewBinder<T extends com.bratetor.ui.fragment.RegisterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    RegisterFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.register_username_edittext, "field 'mUsernameEdit'");
    target.mUsernameEdit = finder.castView(view, R.id.register_username_edittext, "field 'mUsernameEdit'");
    view = finder.findRequiredView(source, R.id.register_password_edittext, "field 'mPasswordEdit'");
    target.mPasswordEdit = finder.castView(view, R.id.register_password_edittext, "field 'mPasswordEdit'");
    view = finder.findRequiredView(source, R.id.register_password_again_edittext, "field 'mPasswordAgainEdit'");
    target.mPasswordAgainEdit = finder.castView(view, R.id.register_password_again_edittext, "field 'mPasswordAgainEdit'");
    view = finder.findRequiredView(source, R.id.register_button, "field 'mRegisterButton' and method 'onRegisterClick'");
    // The register button is both a typed field and a click target, so it is cast for the field
    // and kept uncast on the unbinder as clickView.
    target.mRegisterButton = finder.castView(view, R.id.register_button, "field 'mRegisterButton'");
    unbinder.clickView = view;
    view.setOnClickListener(new RegisterRegisterClickListener(this, target));
    return unbinder;
  }

  protected RegisterFragmentUnbinder<T> createUnbinder(T target) {
    return new RegisterFragmentUnbinder<T>(target);
  }
}
