/*
 * Finds the recipe detail views by resource id and stores them on the fragment, returning the
 * unbinder that later nulls the same five fields.
 */
package com.bratetor.tool.cookbook;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bratetor.ui.view.ReloadImageView;

public class CookbookDetailFragment$$ViewBinder<T extends CookbookDetailFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    CookbookDetailUnbinder<T> unbinder = createUnbinder(target);
    // The tip container is kept as a plain View with no cast, because the fragment only switches
    // its visibility; the four views after it must be TextViews or a ReloadImageView, or castView
    // fails naming the field.
    target.mTieshiRootView = finder.findRequiredView(source, R.id.tieshi, "field 'mTieshiRootView'");
    target.mYongliaoTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.yongliao_text, "field 'mYongliaoTextView'"), R.id.yongliao_text, "field 'mYongliaoTextView'");
    target.mZuofaTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.zuofa_text, "field 'mZuofaTextView'"), R.id.zuofa_text, "field 'mZuofaTextView'");
    target.mTieshiTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.tieshi_text, "field 'mTieshiTextView'"), R.id.tieshi_text, "field 'mTieshiTextView'");
    target.mIconImageView = (ReloadImageView) finder.castView(finder.findRequiredView(source, R.id.recipe_image, "field 'mIconImageView'"), R.id.recipe_image, "field 'mIconImageView'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder.
   */
  protected CookbookDetailUnbinder<T> createUnbinder(T target) {
    return new CookbookDetailUnbinder<T>(target);
  }
}
