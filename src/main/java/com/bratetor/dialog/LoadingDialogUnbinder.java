/*
 * Clears the view field that LoadingDialog$$ViewBinder set. The target is dropped after the first
 * unbind, so a second call throws.
 */
package com.bratetor.dialog;

import butterknife.Unbinder;

public class LoadingDialogUnbinder<T extends LoadingDialog> implements Unbinder {

    private T target;

    protected LoadingDialogUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        clearViews(target);
        target = null;
    }

    protected void clearViews(T target) {
        target.mMessageTextView = null;
    }

}
