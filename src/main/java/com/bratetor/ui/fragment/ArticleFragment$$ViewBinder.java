/*
 * Binds ArticleFragment's web view field from the source view through Butter Knife's Finder, and
 * returns an unbinder created for the same target.
 */
package com.bratetor.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ArticleFragment$$ViewBinder<T extends com.bratetor.ui.fragment.ArticleFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    com.bratetor.ui.fragment.ArticleFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, and the quoted field name is only used to
    // describe that failure.
    view = finder.findRequiredView(source, 2131427368, "field 'mWebView'");
    target.mWebView = finder.castView(view, 2131427368, "field 'mWebView'");
    return unbinder;
  }

  protected com.bratetor.ui.fragment.ArticleFragmentUnbinder<T> createUnbinder(T target) {
    return new com.bratetor.ui.fragment.ArticleFragmentUnbinder<T>(target);
  }
}
