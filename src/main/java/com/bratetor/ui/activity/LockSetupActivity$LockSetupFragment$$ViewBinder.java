/*
 * Binds LockSetupFragment's pattern view and status text by id. It loads the fragment's normal and
 * warning status colors, white and an app color, from the context's resources and theme. No click
 * is wired here, and the returned unbinder is whatever createUnbinder builds.
 */
package com.bratetor.ui.activity;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.bratetor.R;

public class LockSetupActivity$LockSetupFragment$$ViewBinder<T extends LockSetupActivity.LockSetupFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    LockSetupFragmentUnbinder<T> unbinder = createUnbinder(target);
    target.lockPatternView = finder.castView(finder.findRequiredView(source, R.id.lockPatternView, "field 'lockPatternView'"), R.id.lockPatternView, "field 'lockPatternView'");
    target.mStatusTextView = finder.castView(finder.findRequiredView(source, R.id.txtStatus, "field 'mStatusTextView'"), R.id.txtStatus, "field 'mStatusTextView'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.mStatusNormalColor = Utils.getColor(res, theme, android.R.color.white);
    target.mStatusWarnColor = Utils.getColor(res, theme, 2131296283);
    return unbinder;
  }

  protected LockSetupFragmentUnbinder<T> createUnbinder(T target) {
    return new LockSetupFragmentUnbinder<T>(target);
  }
}
