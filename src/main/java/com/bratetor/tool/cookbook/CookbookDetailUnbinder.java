/*
 * Clears the five recipe detail view fields that the binder set, and allows a single use.
 */
package com.bratetor.tool.cookbook;

import butterknife.Unbinder;

public class CookbookDetailUnbinder<T extends CookbookDetailFragment> implements Unbinder {
	private T target;

	protected CookbookDetailUnbinder(T target) {
		this.target = target;
	}

	/**
	 * Calling it a second time throws IllegalStateException because target has already been set to
	 * null.
	 */
	@Override public final void unbind() {
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		unbindViews(target);

		target = null;
	}

	protected void unbindViews(T target) {
		target.mTieshiRootView = null;
		target.mYongliaoTextView = null;
		target.mZuofaTextView = null;
		target.mTieshiTextView = null;
		target.mIconImageView = null;
	}
}
