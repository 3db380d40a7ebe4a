/*
 * Fills the fifteen bound view fields of a YuezicanView: the title text view, two plain layout
 * containers, and six image views and six text views by id. Each is found as a required view in
 * source; the containers stay plain View, and the others are cast to their field types. The
 * returned ViewUnbinder clears the same fields.
 */
package com.bratetor.tool.yuezican;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;

// Generated code from Butter Knife. Do not modify!
public class YuezicanView$$ViewBinder<T extends YuezicanView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup. createUnbinder is protected, so a subclass binder can return a
    // ViewUnbinder whose releaseFields clears more.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    target.mTitleTextView = finder.castView(finder.<View>findRequiredView(source, R.id.title_text_view, "field 'mTitleTextView'"), R.id.title_text_view, "field 'mTitleTextView'");
    // No cast is needed because the field is a plain View; setData toggles this container together
    // with mTextRootView2.
    target.mImageRootView2 = finder.findRequiredView(source, R.id.image_layout_2, "field 'mImageRootView2'");
    // image_view_1 to image_view_6 are the ids ItemClickListener maps to recipe slots 0 to 5, so
    // the field numbering here matches the slot order.
    target.mImageView1 = finder.castView(finder.<View>findRequiredView(source, R.id.image_view_1, "field 'mImageView1'"), R.id.image_view_1, "field 'mImageView1'");
    target.mImageView2 = finder.castView(finder.<View>findRequiredView(source, R.id.image_view_2, "field 'mImageView2'"), R.id.image_view_2, "field 'mImageView2'");
    target.mImageView3 = finder.castView(finder.<View>findRequiredView(source, R.id.image_view_3, "field 'mImageView3'"), R.id.image_view_3, "field 'mImageView3'");
    target.mImageView4 = finder.castView(finder.<View>findRequiredView(source, R.id.image_view_4, "field 'mImageView4'"), R.id.image_view_4, "field 'mImageView4'");
    target.mImageView5 = finder.castView(finder.<View>findRequiredView(source, R.id.image_view_5, "field 'mImageView5'"), R.id.image_view_5, "field 'mImageView5'");
    target.mImageView6 = finder.castView(finder.<View>findRequiredView(source, R.id.image_view_6, "field 'mImageView6'"), R.id.image_view_6, "field 'mImageView6'");
    target.mTextRootView2 = finder.findRequiredView(source, R.id.text_layout_2, "field 'mTextRootView2'");
    // text_view_1 to text_view_6 pair with the image views by number; getTextView(i) and
    // getImageView(i) return the pair for slot i.
    target.mTextView1 = finder.castView(finder.<View>findRequiredView(source, R.id.text_view_1, "field 'mTextView1'"), R.id.text_view_1, "field 'mTextView1'");
    target.mTextView2 = finder.castView(finder.<View>findRequiredView(source, R.id.text_view_2, "field 'mTextView2'"), R.id.text_view_2, "field 'mTextView2'");
    target.mTextView3 = finder.castView(finder.<View>findRequiredView(source, R.id.text_view_3, "field 'mTextView3'"), R.id.text_view_3, "field 'mTextView3'");
    target.mTextView4 = finder.castView(finder.<View>findRequiredView(source, R.id.text_view_4, "field 'mTextView4'"), R.id.text_view_4, "field 'mTextView4'");
    target.mTextView5 = finder.castView(finder.<View>findRequiredView(source, R.id.text_view_5, "field 'mTextView5'"), R.id.text_view_5, "field 'mTextView5'");
    target.mTextView6 = finder.castView(finder.<View>findRequiredView(source, R.id.text_view_6, "field 'mTextView6'"), R.id.text_view_6, "field 'mTextView6'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }
}
