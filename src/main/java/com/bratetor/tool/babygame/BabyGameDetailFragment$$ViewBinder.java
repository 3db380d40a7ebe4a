/*
 * Butter Knife binder for BabyGameDetailFragment: bind finds ten required views in the source by
 * id, stores them in the fragment's package-private fields and returns an unbinder that nulls the
 * same ten fields.
 */
package com.bratetor.tool.babygame;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bratetor.tool.R;

public class BabyGameDetailFragment$$ViewBinder<T extends BabyGameDetailFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    BabyGameDetailFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Container views are stored as plain View and need no cast, so castView is used only for the
    // TextView fields.
    view = finder.findRequiredView(source, R.id.content_root, "field 'mContentRootView'");
    target.mContentRootView = view;
    // castView checks the found view against the field's type and fails, naming the field, if the
    // layout holds another class at that id.
    view = finder.findRequiredView(source, R.id.text_intro, "field 'mIntroTextView'");
    target.mIntroTextView = finder.castView(view, R.id.text_intro, "field 'mIntroTextView'");
    // Each optional section has a root container and a text view, and the fragment hides the root,
    // not the text, when the section's content is empty.
    view = finder.findRequiredView(source, R.id.root_purpose, "field 'mPurposeRootView'");
    target.mPurposeRootView = view;
    view = finder.findRequiredView(source, R.id.text_purpose, "field 'mPurposeTextView'");
    target.mPurposeTextView = finder.castView(view, R.id.text_purpose, "field 'mPurposeTextView'");
    view = finder.findRequiredView(source, R.id.root_property, "field 'mPropertyRootView'");
    target.mPropertyRootView = view;
    view = finder.findRequiredView(source, R.id.text_property, "field 'mPropertyTextView'");
    target.mPropertyTextView = finder.castView(view, R.id.text_property, "field 'mPropertyTextView'");
    view = finder.findRequiredView(source, R.id.root_tip, "field 'mTipRootView'");
    target.mTipRootView = view;
    view = finder.findRequiredView(source, R.id.text_tip, "field 'mTipTextView'");
    target.mTipTextView = finder.castView(view, R.id.text_tip, "field 'mTipTextView'");
    // Step and age have no container here, because the fragment never hides them.
    view = finder.findRequiredView(source, R.id.text_step, "field 'mStepTextView'");
    target.mStepTextView = finder.castView(view, R.id.text_step, "field 'mStepTextView'");
    view = finder.findRequiredView(source, R.id.text_age, "field 'mAgeTextView'");
    target.mAgeTextView = finder.castView(view, R.id.text_age, "field 'mAgeTextView'");
    return unbinder;
  }

  /**
   * Protected factory, so subclasses can return their own unbinder subtype.
   */
  protected BabyGameDetailFragmentUnbinder<T> createUnbinder(T target) {
    return new BabyGameDetailFragmentUnbinder<>(target);
  }
}
