/*
 * Drops RegisterFragment's three edit-field references and its register button, and removes the
 * listener from clickView; unbind works once, and a repeat call throws IllegalStateException.
 */
package com.bratetor.ui.fragment;

import android.view.View;

import butterknife.Unbinder;

public class RegisterFragmentUnbinder<T extends RegisterFragment>
		implements Unbinder {
	private T target;
	View clickView;

	protected RegisterFragmentUnbinder(T target) {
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
		target.mUsernameEdit = null;
		target.mPasswordEdit = null;
		target.mPasswordAgainEdit = null;
		// clickView must be set before unbind; if it is null, this throws, mRegisterButton stays
		// assigned and target is not cleared.
		this.clickView.setOnClickListener(null);
		target.mRegisterButton = null;
	}
}
