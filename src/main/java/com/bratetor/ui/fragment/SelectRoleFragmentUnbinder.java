/*
 * Removes the click listeners from two views of SelectRoleFragment without clearing any fragment
 * field; a second unbind throws IllegalStateException.
 */
package com.bratetor.ui.fragment;

import android.view.View;

import butterknife.Unbinder;

public class SelectRoleFragmentUnbinder<T extends SelectRoleFragment>
		implements Unbinder {
	private T target;
	View huaiyunView;
	View yuerView;

	protected SelectRoleFragmentUnbinder(T target) {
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
		// Both view fields are used without a check, so they must be set before unbind.
		this.huaiyunView.setOnClickListener(null);
		this.yuerView.setOnClickListener(null);
	}
}
