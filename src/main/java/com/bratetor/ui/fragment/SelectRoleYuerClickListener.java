/*
 * Sends clicks to SelectRoleFragment.onYuerClick; DebouncingOnClickListener drops repeat clicks
 * that arrive before the previous one is handled.
 */
package com.bratetor.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectRoleYuerClickListener extends
		DebouncingOnClickListener {
	final SelectRoleFragment$$ViewBinder binder;
	final SelectRoleFragment fragment;

	SelectRoleYuerClickListener(SelectRoleFragment$$ViewBinder binder,
                                SelectRoleFragment fragment) {
		this.binder = binder;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		// The clicked view reaches the fragment unchanged.
		this.fragment.onYuerClick(view);
	}
}
