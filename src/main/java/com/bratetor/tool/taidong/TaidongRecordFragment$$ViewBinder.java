/*
 * ButterKnife binder for TaidongRecordFragment that finds each required view in the source and
 * stores it in the matching fragment field, keeping the first five as plain Views and casting the
 * rest to TextView. Binding stops with an error at the first id the layout lacks. It returns a
 * RecordFragmentUnbinder for the target.
 */
package com.bratetor.tool.taidong;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class TaidongRecordFragment$$ViewBinder<T extends TaidongRecordFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    RecordFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Note the pairing: record_root fills mStartRootView and detecting_root fills mRecordRootView,
    // which are the two panels showRecordView switches between.
    view = finder.findRequiredView(source, R.id.record_root, "field 'mStartRootView'");
    target.mStartRootView = view;
    view = finder.findRequiredView(source, R.id.start_detect, "field 'mStartButton'");
    target.mStartButton = view;
    view = finder.findRequiredView(source, R.id.action_stop, "field 'mStopButton'");
    target.mStopButton = view;
    view = finder.findRequiredView(source, R.id.action_button, "field 'mActionButton'");
    target.mActionButton = view;
    view = finder.findRequiredView(source, R.id.detecting_root, "field 'mRecordRootView'");
    target.mRecordRootView = view;
    view = finder.findRequiredView(source, R.id.begin_time, "field 'mBeginTimeTextView'");
    // castView fails when the found view is not of the field's type, so begin_time, remain_time,
    // distance, num and valid_num must all be TextViews in the layout.
    target.mBeginTimeTextView = finder.castView(view, R.id.begin_time, "field 'mBeginTimeTextView'");
    view = finder.findRequiredView(source, R.id.remain_time, "field 'mRemainTimeTextView'");
    target.mRemainTimeTextView = finder.castView(view, R.id.remain_time, "field 'mRemainTimeTextView'");
    view = finder.findRequiredView(source, R.id.distance, "field 'mDistanceTextView'");
    target.mDistanceTextView = finder.castView(view, R.id.distance, "field 'mDistanceTextView'");
    view = finder.findRequiredView(source, R.id.num, "field 'mNumTextView'");
    target.mNumTextView = finder.castView(view, R.id.num, "field 'mNumTextView'");
    view = finder.findRequiredView(source, R.id.valid_num, "field 'mValidNumTextView'");
    target.mValidNumTextView = finder.castView(view, R.id.valid_num, "field 'mValidNumTextView'");
    return unbinder;
  }

  protected RecordFragmentUnbinder<T> createUnbinder(T target) {
    return new RecordFragmentUnbinder<T>(target);
  }
}
