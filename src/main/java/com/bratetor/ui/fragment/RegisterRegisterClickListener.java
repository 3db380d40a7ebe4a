package com.bratetor.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced: repeat clicks are ignored until re-enabled; forwards the view to
 * RegisterFragment.onRegisterClick.
 */
class RegisterRegisterClickListener extends
		DebouncingOnClickListener {
	final RegisterFragment$$ViewBinder binder;
	final RegisterFragment fragment;

	RegisterRegisterClickListener(RegisterFragment$$ViewBinder binder,
                                  RegisterFragment fragment) {
		this.binder = binder;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		this.fragment.onRegisterClick(view);
	}
}
