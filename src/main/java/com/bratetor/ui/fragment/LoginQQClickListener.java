/*
 * Sends clicks on the QQ view to LoginFragment.onQQClick; DebouncingOnClickListener drops repeat
 * clicks before doClick runs.
 */
package com.bratetor.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginQQClickListener extends DebouncingOnClickListener {
	final LoginFragment$$ViewBinder binder;
	final LoginFragment fragment;

	LoginQQClickListener(LoginFragment$$ViewBinder binder,
                         LoginFragment fragment) {
		this.binder = binder;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		// The clicked view reaches the fragment unchanged.
		this.fragment.onQQClick(view);
	}
}
