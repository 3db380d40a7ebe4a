/*
 * Releases the two edit-text references bound into a FeedbackFragment, through ButterKnife's
 * Unbinder interface.
 */
package com.bratetor.ui.activity;

import butterknife.Unbinder;

public class FeedbackFragmentUnbinder<T extends FeedbackActivity.FeedbackFragment> implements Unbinder {
    private T fragment;
    protected FeedbackFragmentUnbinder(T fragment) {
        this.fragment = fragment;
    }

    @Override public final void unbind() {
        // A second unbind throws, because fragment is set to null after the first call.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        unbindViews(fragment);
        fragment = null;
    }

    protected void unbindViews(T fragment) {
        fragment.mContentEdit = null;
        fragment.mContactEdit = null;
    }
}
