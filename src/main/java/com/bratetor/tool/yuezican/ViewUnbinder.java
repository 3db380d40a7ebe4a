/*
 * Releases the fifteen bound view fields of a YuezicanView when unbind runs: the title, the two
 * layout containers, six image views and six text views. The target is cleared afterwards, so a
 * second unbind throws IllegalStateException rather than touching the view again.
 */
package com.bratetor.tool.yuezican;

import butterknife.Unbinder;

/** An unbinder contract that unbinds views when called. */
public class ViewUnbinder<T extends YuezicanView> implements Unbinder {
  private T target;

  protected ViewUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    releaseFields(target);
    target = null;
  }

  protected void releaseFields(T target) {
    target.mTitleTextView = null;
    target.mImageRootView2 = null;
    target.mImageView1 = null;
    target.mImageView2 = null;
    target.mImageView3 = null;
    target.mImageView4 = null;
    target.mImageView5 = null;
    target.mImageView6 = null;
    target.mTextRootView2 = null;
    target.mTextView1 = null;
    target.mTextView2 = null;
    target.mTextView3 = null;
    target.mTextView4 = null;
    target.mTextView5 = null;
    target.mTextView6 = null;
  }
}
