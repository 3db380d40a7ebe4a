/*
 * Releases the three text views that the baby game binder attached to a list row, and may be used
 * only once.
 */
package com.bratetor.tool.babygame.view;

import butterknife.Unbinder;

public class BabyGameItemUnbinder<T extends BabyGameItemView> implements Unbinder {
	private T target;

	protected BabyGameItemUnbinder(T target) {
		this.target = target;
	}

	/**
	 * A second call finds target already null and throws IllegalStateException; views are cleared
	 * before target is dropped, because unbindViews needs it.
	 */
	@Override public final void unbind() {
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		unbindViews(target);

		target = null;
	}

	protected void unbindViews(T target) {
		target.mTitleTextView = null;
		target.mAgeTextView = null;
		target.mPurposeTextView = null;
	}
}
