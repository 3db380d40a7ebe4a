/*
 * Clears the record fragment's bound view fields once: unbind() runs clearViews on the start,
 * stop, action and record views and text views, then drops its own fragment reference.
 */
package com.bratetor.tool.taidong;

import butterknife.Unbinder;

public class RecordFragmentUnbinder<T extends TaidongRecordFragment> implements Unbinder {

	private T fragment;

	protected RecordFragmentUnbinder(T fragment) {
		this.fragment = fragment;
	}

	@Override public final void unbind() {
		// A second unbind() throws, because the first call nulled the reference.
		if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
		clearViews(fragment);
		fragment = null;
	}

	/**
	 * Protected, so a subclass can clear more fields; it runs before the reference is dropped.
	 */
	protected void clearViews(T fragment) {
		fragment.mStartRootView = null;
		fragment.mStartButton = null;
		fragment.mStopButton = null;
		fragment.mActionButton = null;
		fragment.mRecordRootView = null;
		fragment.mBeginTimeTextView = null;
		fragment.mRemainTimeTextView = null;
		fragment.mDistanceTextView = null;
		fragment.mNumTextView = null;
		fragment.mValidNumTextView = null;
	}
}
