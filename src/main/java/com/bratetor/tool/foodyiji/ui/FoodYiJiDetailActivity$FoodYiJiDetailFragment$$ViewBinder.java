/*
 * Binds the detail fragment's twelve view fields by looking up each id in the given source,
 * casting where the field is narrower than View. bind creates the unbinder first and returns it,
 * so the caller can later undo every assignment through DetailFragmentUnbinder. createUnbinder is
 * the hook a subclass can override to supply its own unbinder.
 */
package com.bratetor.tool.foodyiji.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bratetor.mama.R;

public class FoodYiJiDetailActivity$FoodYiJiDetailFragment$$ViewBinder<T extends FoodYiJiDetailActivity.FoodYiJiDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup; if a required view is missing, the lookup throws
    // and this unbinder is never returned.
    DetailFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is not in the layout.
    // The content root and name root are plain View fields, so they skip castView.
    view = finder.findRequiredView(source, R.id.content_root_view, "field 'mContentRootView'");
    target.mContentRootView = view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIconImageView'");
    // castView casts to the field's type, here ReloadImageView, and reports the same description
    // if the view has another type.
    target.mIconImageView = finder.castView(view, R.id.iv_icon, "field 'mIconImageView'");
    view = finder.findRequiredView(source, R.id.ll_name_root, "field 'mBiemingRootView'");
    target.mBiemingRootView = view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mBiemingTextView'");
    target.mBiemingTextView = finder.castView(view, R.id.tv_name, "field 'mBiemingTextView'");
    view = finder.findRequiredView(source, R.id.tv_yunfu, "field 'mYunfuTypeTextView'");
    target.mYunfuTypeTextView = finder.castView(view, R.id.tv_yunfu, "field 'mYunfuTypeTextView'");
    view = finder.findRequiredView(source, R.id.tv_yunfu_content, "field 'mYunfuTextView'");
    target.mYunfuTextView = finder.castView(view, R.id.tv_yunfu_content, "field 'mYunfuTextView'");
    view = finder.findRequiredView(source, R.id.tv_yuezi, "field 'mYueziTypeTextView'");
    target.mYueziTypeTextView = finder.castView(view, R.id.tv_yuezi, "field 'mYueziTypeTextView'");
    view = finder.findRequiredView(source, R.id.tv_yuezi_content, "field 'mYueziTextView'");
    target.mYueziTextView = finder.castView(view, R.id.tv_yuezi_content, "field 'mYueziTextView'");
    view = finder.findRequiredView(source, R.id.tv_buru, "field 'mBuruTypeTextView'");
    target.mBuruTypeTextView = finder.castView(view, R.id.tv_buru, "field 'mBuruTypeTextView'");
    view = finder.findRequiredView(source, R.id.tv_buru_content, "field 'mBuruTextView'");
    target.mBuruTextView = finder.castView(view, R.id.tv_buru_content, "field 'mBuruTextView'");
    view = finder.findRequiredView(source, R.id.tv_yinger, "field 'mYingerTypeTextView'");
    target.mYingerTypeTextView = finder.castView(view, R.id.tv_yinger, "field 'mYingerTypeTextView'");
    view = finder.findRequiredView(source, R.id.tv_yinger_content, "field 'mYingerTextView'");
    target.mYingerTextView = finder.castView(view, R.id.tv_yinger_content, "field 'mYingerTextView'");
    return unbinder;
  }

  protected DetailFragmentUnbinder<T> createUnbinder(T target) {
    return new DetailFragmentUnbinder<T>(target);
  }
}
