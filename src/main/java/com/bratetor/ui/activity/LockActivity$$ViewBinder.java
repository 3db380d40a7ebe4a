/*
 * Binds LockActivity's pattern view and status text by id and wires the forget button to the
 * activity through LockForgetClickListener. It also loads the two status colors from the context's
 * resources and theme. The unbinder returned holds the forget button as clickView.
 */
package com.bratetor.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.bratetor.R;

public class LockActivity$$ViewBinder<T extends LockActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    LockActivityUnbinder<T> unbinder = createUnbinder(target);
    target.lockPatternView = finder.castView(finder.findRequiredView(source, R.id.lockPatternView, "field 'lockPatternView'"), R.id.lockPatternView, "field 'lockPatternView'");
    target.mStatusTextView = finder.castView(finder.findRequiredView(source, R.id.txtStatus, "field 'mStatusTextView'"), R.id.txtStatus, "field 'mStatusTextView'");
    View view;
    view = finder.findRequiredView(source, R.id.btnForget, "method 'onForgetClickListener'");
    unbinder.clickView = view;
    view.setOnClickListener(new LockForgetClickListener(this,target));
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Normal status text is white. The warn color comes from an app color resource, resolved
    // together with the current theme.
    target.mStatusNormalColor = Utils.getColor(res, theme, android.R.color.white);
    target.mStatusWarnColor = Utils.getColor(res, theme, 2131296283);
    return unbinder;
  }

  protected LockActivityUnbinder<T> createUnbinder(T target) {
    return new LockActivityUnbinder<T>(target);
  }
}
