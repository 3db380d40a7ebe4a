/*
 * Fills a YunqiRemindItemView's annotated view fields from an inflated view tree and returns the
 * unbinder that later clears them. bind looks up each view by id as a required view, casts it
 * where the field type needs it, and assigns it; createUnbinder is the hook that picks which
 * unbinder is returned.
 */
package com.bratetor.tool.yunqiremind.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class YunqiRemindItemView$$ViewBinder<T extends YunqiRemindItemView> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups and keeps the target so that unbind can clear
    // these same fields.
    YunqiRemindItemUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131427409, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, 2131427409, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, 2131427751, "field 'mImportantView'");
    // No cast is needed here because mImportantView is typed as plain View.
    target.mImportantView = view;
    view = finder.findRequiredView(source, 2131427342, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, 2131427342, "field 'mCheckBox'");
    return unbinder;
  }

  protected YunqiRemindItemUnbinder<T> createUnbinder(T target) {
    return new YunqiRemindItemUnbinder<T>(target);
  }
}
