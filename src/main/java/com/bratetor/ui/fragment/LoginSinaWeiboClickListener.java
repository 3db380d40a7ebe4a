/*
 * Sends clicks on the Sina Weibo view to LoginFragment.onSinaWeiboClick; DebouncingOnClickListener
 * drops repeat clicks before doClick runs.
 */
package com.bratetor.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginSinaWeiboClickListener extends DebouncingOnClickListener {
	final LoginFragment$$ViewBinder binder;
	final LoginFragment fragment;

	LoginSinaWeiboClickListener(LoginFragment$$ViewBinder binder,
                                LoginFragment fragment) {
		this.binder = binder;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		// The clicked view reaches the fragment unchanged.
		this.fragment.onSinaWeiboClick(view);
	}
}
