/*
 * Undoes the binding of a MyDaichanbaoItemView. unbind sets each of the six bound view fields on
 * the holder to null and removes the click listeners from the checkbox and remove button views. It
 * then drops the holder, so calling unbind again throws IllegalStateException.
 */
package com.bratetor.tool.daichanbao.view;

import android.view.View;

import butterknife.Unbinder;

public class MyDaichanbaoItemViewUnbinder<T extends MyDaichanbaoItemView> implements Unbinder {
    private T target;

    View checkBoxView;
    View removeButtonView;

    protected MyDaichanbaoItemViewUnbinder(T target) {
        this.target = target;
    }

    @Override public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        clearViews(target);
        target = null;
    }

    protected void clearViews(T target) {
        target.mNameTextView = null;
        target.mNumTextView = null;
        checkBoxView.setOnClickListener(null);
        target.mCheckBox = null;
        removeButtonView.setOnClickListener(null);
        target.mRemoveButton = null;
        target.mCategoryTextView = null;
        target.mCategoryLineView = null;
    }
}
