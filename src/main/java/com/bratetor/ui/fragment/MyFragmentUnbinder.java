/*
 * Undoes the view bindings of a MyFragment: unbind nulls the fragment's view fields and removes
 * the click listeners from the views held here. It then drops the fragment, so a second unbind
 * throws IllegalStateException.
 */
package com.bratetor.ui.fragment;

import android.view.View;

import butterknife.Unbinder;

public class MyFragmentUnbinder<T extends MyFragment> implements Unbinder {
	private T target;
	/**
	 * These are the click targets whose listeners unbindFields clears. Each must be non-null by
	 * the time unbind runs, since a null one throws NullPointerException partway through.
	 */
	View logoutView;
	View feedbackView;
	View supportView;
	View shareView;
	View loginView;
	View registerView;
	View roleView;
	View yuchanqiView;
	View babyInfoView;
	View babyGrowthView;
	View babyManageView;
	View growthManageView;

	protected MyFragmentUnbinder(T target) {
		this.target = target;
	}

	@Override
	public final void unbind() {
		if (this.target == null)
			throw new IllegalStateException("Bindings already cleared.");
		unbindFields(this.target);
		// The target is cleared only after unbindFields returns, so if that throws, the target
		// stays set.
		this.target = null;
	}

	protected void unbindFields(T target) {
		target.mYuerRootView = null;
		target.mHuaiyunRootView = null;
		target.mNicknameTextView = null;
		target.mLoginRootView = null;
		this.logoutView.setOnClickListener(null);
		target.mLogoutButton = null;
		target.mRoleTextView = null;
		target.mYuchanqiLabel = null;
		target.mYuchanqiTextView = null;
		target.mBabyInfoTextView = null;
		target.mBabyGrowthManageContentView = null;
		this.feedbackView.setOnClickListener(null);
		this.supportView.setOnClickListener(null);
		this.shareView.setOnClickListener(null);
		this.loginView.setOnClickListener(null);
		this.registerView.setOnClickListener(null);
		this.roleView.setOnClickListener(null);
		this.yuchanqiView.setOnClickListener(null);
		this.babyInfoView.setOnClickListener(null);
		this.babyGrowthView.setOnClickListener(null);
		this.babyManageView.setOnClickListener(null);
		this.growthManageView.setOnClickListener(null);
	}
}
