/*
 * Looks up the title, age and purpose text views of a baby game row by resource id and stores them
 * on the row, returning the unbinder that later clears them.
 */
package com.bratetor.tool.babygame.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class BabyGameItemView$$ViewBinder<T extends BabyGameItemView> implements ViewBinder<T> {
  /**
   * findRequiredView fails with the given field description if an id is absent, and castView fails
   * the same way if the view is not a TextView, so a layout change that drops or retypes one of
   * these ids surfaces as an error naming the field.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    BabyGameItemUnbinder<T> unbinder = createUnbinder(target);
    target.mTitleTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitleTextView'"), R.id.title, "field 'mTitleTextView'");
    target.mAgeTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.baby_game_age, "field 'mAgeTextView'"), R.id.baby_game_age, "field 'mAgeTextView'");
    target.mPurposeTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.baby_game_purpose, "field 'mPurposeTextView'"), R.id.baby_game_purpose, "field 'mPurposeTextView'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder subclass.
   */
  protected BabyGameItemUnbinder<T> createUnbinder(T target) {
    return new BabyGameItemUnbinder<T>(target);
  }
}
