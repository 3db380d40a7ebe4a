/*
 * Clears the tab indicator and view pager fields on the cookbook tabs screen, and allows a single
 * use.
 */
package com.bratetor.tool.cookbook;

import butterknife.Unbinder;

public class YunqiCookbookUnbinder<T extends YunqiCookbookActivity> implements Unbinder {
	private T target;

	protected YunqiCookbookUnbinder(T target) {
		this.target = target;
	}

	/**
	 * A second call throws IllegalStateException because target is null after the first.
	 */
	@Override public final void unbind() {
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		unbindViews(target);

		target = null;
	}

	protected void unbindViews(T target) {
		target.mTabPageIndicator = null;
		target.mViewPager = null;
	}
}
