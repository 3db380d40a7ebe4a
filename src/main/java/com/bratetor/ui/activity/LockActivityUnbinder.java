/*
 * Clears the views bound into a LockActivity and detaches the click listener from clickView,
 * through ButterKnife's Unbinder interface.
 */
package com.bratetor.ui.activity;

import android.view.View;

import butterknife.Unbinder;

public class LockActivityUnbinder<T extends LockActivity> implements Unbinder {
    private T activity;
    /**
     * Must be assigned before unbind runs, since unbindViews calls setOnClickListener on it.
     */
    View clickView;
    protected LockActivityUnbinder(T activity) {
        this.activity = activity;
    }

    @Override public final void unbind() {
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        unbindViews(activity);
        activity = null;
    }

    protected void unbindViews(T activity) {
        activity.lockPatternView = null;
        activity.mStatusTextView = null;
        clickView.setOnClickListener(null);
    }
}
