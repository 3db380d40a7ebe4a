/*
 * Binds a QinggongItemView's label, twelve month image views and boy and girl drawables from a
 * source view, and returns an unbinder that later clears the view fields. bind looks up each
 * required view by id and casts it to the field's type, then resolves the two drawables through
 * the source's context and theme. createUnbinder builds that unbinder before any field is
 * assigned.
 */
package com.bratetor.tool.nannv.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

public class QinggongItemView$$ViewBinder<T extends QinggongItemView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first but returned only after every field is set; if a required view
    // is missing, findRequiredView throws and bind never returns it.
    QinggongItemViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The string argument names the target field in the error raised when the view is absent or
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.label, "field 'mLabelTextView'");
    target.mLabelTextView = finder.castView(view, R.id.label, "field 'mLabelTextView'");
    // Ids month_1 to month_12 map in order to mMonth1ImageView to mMonth12ImageView, which
    // bindData fills from rowData[0] to rowData[11].
    view = finder.findRequiredView(source, R.id.month_1, "field 'mMonth1ImageView'");
    target.mMonth1ImageView = finder.castView(view, R.id.month_1, "field 'mMonth1ImageView'");
    view = finder.findRequiredView(source, R.id.month_2, "field 'mMonth2ImageView'");
    target.mMonth2ImageView = finder.castView(view, R.id.month_2, "field 'mMonth2ImageView'");
    view = finder.findRequiredView(source, R.id.month_3, "field 'mMonth3ImageView'");
    target.mMonth3ImageView = finder.castView(view, R.id.month_3, "field 'mMonth3ImageView'");
    view = finder.findRequiredView(source, R.id.month_4, "field 'mMonth4ImageView'");
    target.mMonth4ImageView = finder.castView(view, R.id.month_4, "field 'mMonth4ImageView'");
    view = finder.findRequiredView(source, R.id.month_5, "field 'mMonth5ImageView'");
    target.mMonth5ImageView = finder.castView(view, R.id.month_5, "field 'mMonth5ImageView'");
    view = finder.findRequiredView(source, R.id.month_6, "field 'mMonth6ImageView'");
    target.mMonth6ImageView = finder.castView(view, R.id.month_6, "field 'mMonth6ImageView'");
    view = finder.findRequiredView(source, R.id.month_7, "field 'mMonth7ImageView'");
    target.mMonth7ImageView = finder.castView(view, R.id.month_7, "field 'mMonth7ImageView'");
    view = finder.findRequiredView(source, R.id.month_8, "field 'mMonth8ImageView'");
    target.mMonth8ImageView = finder.castView(view, R.id.month_8, "field 'mMonth8ImageView'");
    view = finder.findRequiredView(source, R.id.month_9, "field 'mMonth9ImageView'");
    target.mMonth9ImageView = finder.castView(view, R.id.month_9, "field 'mMonth9ImageView'");
    view = finder.findRequiredView(source, R.id.month_10, "field 'mMonth10ImageView'");
    target.mMonth10ImageView = finder.castView(view, R.id.month_10, "field 'mMonth10ImageView'");
    view = finder.findRequiredView(source, R.id.month_11, "field 'mMonth11ImageView'");
    target.mMonth11ImageView = finder.castView(view, R.id.month_11, "field 'mMonth11ImageView'");
    view = finder.findRequiredView(source, R.id.month_12, "field 'mMonth12ImageView'");
    target.mMonth12ImageView = finder.castView(view, R.id.month_12, "field 'mMonth12ImageView'");
    // The drawables are loaded with the context's theme, so theme attributes inside them resolve
    // against it.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.mGirlDrawable = Utils.getDrawable(res, theme, R.drawable.icon_girl);
    target.mBoyDrawable = Utils.getDrawable(res, theme, R.drawable.icon_boy);
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply an unbinder that clears more fields.
   */
  protected QinggongItemViewUnbinder<T> createUnbinder(T target) {
    return new QinggongItemViewUnbinder<T>(target);
  }
}
