/*
 * Loads MainActivity's pressed tab text color from the context's resources and theme. No views are
 * bound, so it returns the empty unbinder and nothing needs releasing.
 */
package com.bratetor.ui.activity;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.mNaviTextPressedColor = Utils.getColor(res, theme, 2131296278);
    return Unbinder.EMPTY;
  }
}
