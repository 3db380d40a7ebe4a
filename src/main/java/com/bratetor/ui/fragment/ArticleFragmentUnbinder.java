/*
 * Clears the fragment's web view reference through unbind, which works once; a second call throws
 * IllegalStateException because target is set to null after the first.
 */
package com.bratetor.ui.fragment;

import butterknife.Unbinder;

public class ArticleFragmentUnbinder<T extends ArticleFragment>
		implements Unbinder {
	private T target;

	protected ArticleFragmentUnbinder(T target) {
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
		target.mWebView = null;
	}
}
