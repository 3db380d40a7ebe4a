/*
 * Forwards a click on the forget control to LockActivity.onForgetClickListener; ButterKnife's
 * DebouncingOnClickListener drops rapid repeat clicks.
 */
package com.bratetor.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LockForgetClickListener extends DebouncingOnClickListener {
    final LockActivity$$ViewBinder binder;
    final LockActivity activity;

    LockForgetClickListener(LockActivity$$ViewBinder binder, LockActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        activity.onForgetClickListener(view);
    }
}
