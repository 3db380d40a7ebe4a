/*
 * Drops LoginFragment's two edit-text references and removes the click listeners from five views;
 * unbind works once, then throws IllegalStateException.
 */
package com.bratetor.ui.fragment;

import android.view.View;

import butterknife.Unbinder;

public class LoginFragmentUnbinder<T extends LoginFragment> implements
		Unbinder {
	private T target;
	/**
	 * These five view fields are never assigned in this class and must be set before unbind, or
	 * unbindFields throws NullPointerException part-way.
	 */
	View qqView;
	View weixinView;
	View sinaWeiboView;
	View registerView;
	View loginView;

	protected LoginFragmentUnbinder(T target) {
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
		target.mUsernameEditText = null;
		target.mPassowrdEditText = null;
		this.qqView.setOnClickListener(null);
		this.weixinView.setOnClickListener(null);
		this.sinaWeiboView.setOnClickListener(null);
		this.registerView.setOnClickListener(null);
		this.loginView.setOnClickListener(null);
	}
}
