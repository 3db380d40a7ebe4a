/*
 * Sends clicks to SettingFragment.onNightModeClick; DebouncingOnClickListener drops repeat clicks
 * that arrive before the previous one is handled.
 */
package com.bratetor.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingNightModeClickListener extends
		DebouncingOnClickListener {
	final SettingFragment$$ViewBinder binder;
	final SettingFragment fragment;

	SettingNightModeClickListener(SettingFragment$$ViewBinder binder,
                                  SettingFragment fragment) {
		this.binder = binder;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		// The clicked view reaches the fragment unchanged.
		this.fragment.onNightModeClick(view);
	}
}
