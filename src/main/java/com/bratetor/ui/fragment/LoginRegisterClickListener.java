/*
 * Sends clicks on the register view to LoginFragment.onRegisterClick; DebouncingOnClickListener
 * drops repeat clicks before doClick is called.
 */
package com.bratetor.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginRegisterClickListener extends DebouncingOnClickListener {
	final LoginFragment$$ViewBinder binder;
	final LoginFragment fragment;

	LoginRegisterClickListener(LoginFragment$$ViewBinder binder,
                               LoginFragment fragment) {
		this.binder = binder;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		// The clicked view reaches the fragment unchanged.
		this.fragment.onRegisterClick(view);
	}
}
