/*
 * Drops SettingFragment's references to its check boxes, lock-modify button and line, and version
 * text view, and removes the click listeners from six views; unbind works once, then throws
 * IllegalStateException.
 */
package com.bratetor.ui.fragment;

import android.view.View;

import butterknife.Unbinder;

public class SettingFragmentUnbinder<T extends SettingFragment>
		implements Unbinder {
	private T target;
	View nightModeView;
	View saveTrafficView;
	View lockModifyView;
	View lockView;
	View clearCacheView;
	View checkUpdateView;

	protected SettingFragmentUnbinder(T target) {
		this.target = target;
	}

	@Override
	public final void unbind() {
		if (this.target == null)
			throw new IllegalStateException("Bindings already cleared.");
		unbindFields(this.target);
		this.target = null;
	}

	protected void unbindFields(T target) {
		target.mNightModeCheckBox = null;
		target.mSaveTrafficCheckBox = null;
		// All six view fields must be set before unbind; a null one throws NullPointerException
		// part-way, leaving later fields assigned and target not cleared.
		this.lockModifyView.setOnClickListener(null);
		target.mLockModifyButton = null;
		target.mLockModifyLine = null;
		target.mLockCheckBox = null;
		target.mCheckUpdateVersionTextView = null;
		this.nightModeView.setOnClickListener(null);
		this.saveTrafficView.setOnClickListener(null);
		this.lockView.setOnClickListener(null);
		this.clearCacheView.setOnClickListener(null);
		this.checkUpdateView.setOnClickListener(null);
	}
}
