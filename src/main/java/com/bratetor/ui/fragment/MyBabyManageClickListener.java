/*
 * Sends clicks to MyFragment.onBabyManageClick; DebouncingOnClickListener drops repeat clicks that
 * arrive before the previous one is handled.
 */
package com.bratetor.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyBabyManageClickListener extends DebouncingOnClickListener {
	final MyFragment$$ViewBinder binder;
	final MyFragment fragment;

	MyBabyManageClickListener(MyFragment$$ViewBinder binder,
                              MyFragment fragment) {
		this.binder = binder;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		// The clicked view reaches the fragment unchanged.
		this.fragment.onBabyManageClick(view);
	}
}
