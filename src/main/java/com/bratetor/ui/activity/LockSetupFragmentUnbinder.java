/*
 * Releases the pattern view and status text bound into a LockSetupFragment, through ButterKnife's
 * Unbinder interface.
 */
package com.bratetor.ui.activity;

import butterknife.Unbinder;

public class LockSetupFragmentUnbinder<T extends LockSetupActivity.LockSetupFragment> implements Unbinder {

    private T fragment;

    protected LockSetupFragmentUnbinder(T fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void unbind() {
        // Unbinding twice throws, since fragment is set to null after the first call.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        unbindViews(fragment);
        fragment = null;
    }

    protected void unbindViews(T fragment) {
        fragment.lockPatternView = null;
        fragment.mStatusTextView = null;
    }
}
