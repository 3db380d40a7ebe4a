/*
 * Clears the setting fragment's bound button, text and checkbox fields once. unbind() nulls them
 * through clearViews, then drops its fragment reference.
 */
package com.bratetor.tool.taidong;

import butterknife.Unbinder;

public class SettingFragmentUnbinder<T extends TaidongSettingFragment> implements Unbinder {

	private T fragment;

	protected SettingFragmentUnbinder(T fragment) {
		this.fragment = fragment;
	}

	@Override public final void unbind() {
		// Calling unbind() again throws, since the first call nulled the reference.
		if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
		clearViews(fragment);
		fragment = null;
	}

	protected void clearViews(T fragment) {
		fragment.mDurationButton = null;
		fragment.mDurationTextView = null;
		fragment.mDistanceButton = null;
		fragment.mDistanceTextView = null;
		fragment.mSoundButton = null;
		fragment.mSoundCheckbox = null;
		fragment.mFloatWindowButton = null;
		fragment.mFloatWindowCheckbox = null;
	}
}
