/*
 * Binds the image and name views of a CookbookItemView from the given source and returns an
 * unbinder that later clears them. A missing or wrongly typed view fails at bind time, with a
 * message naming the field.
 */
package com.bratetor.tool.cookbook.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class CookbookItemView$$ViewBinder<T extends CookbookItemView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup through an overridable hook, so a subclass can
    // return its own unbinder type.
    CookbookItemViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.image, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.name, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.name, "field 'mNameTextView'");
    return unbinder;
  }

  protected CookbookItemViewUnbinder<T> createUnbinder(T target) {
    return new CookbookItemViewUnbinder<>(target);
  }
}
