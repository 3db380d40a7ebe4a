/*
 * Undoes the binding of a DaichanbaoItemView: unbind sets all five bound view fields on the holder
 * to null, removes the listeners from both button views, then drops the holder, so a second unbind
 * throws IllegalStateException.
 */
package com.bratetor.tool.daichanbao.view;

import android.view.View;

import butterknife.Unbinder;

public class DaichanbaoItemViewUnbinder<T extends DaichanbaoItemView> implements Unbinder {
    private T target;

    View addButtonView;
    View addedButtonView;

    protected DaichanbaoItemViewUnbinder(T target) {
        this.target = target;
    }

    @Override public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        clearViews(target);
        target = null;
    }

    protected void clearViews(T target) {
        target.mNameTextView = null;
        target.mDescTextView = null;
        target.mNumTextView = null;
        addButtonView.setOnClickListener(null);
        target.mAddButton = null;
        addedButtonView.setOnClickListener(null);
        target.mAddedButton = null;
    }
}
