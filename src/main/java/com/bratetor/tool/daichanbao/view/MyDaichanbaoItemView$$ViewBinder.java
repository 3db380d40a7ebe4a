/*
 * Connects a MyDaichanbaoItemView to its inflated row by finding six required views by id and
 * assigning them to holder fields. The ready checkbox and the remove button also get debouncing
 * listeners that call onReadyClick and onRemoveClick. The unbinder keeps those two views so it can
 * later detach the listeners. findRequiredView throws during bind if any id is missing.
 */
package com.bratetor.tool.daichanbao.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bratetor.R;

public class MyDaichanbaoItemView$$ViewBinder<T extends MyDaichanbaoItemView> implements ViewBinder<T> {

    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        MyDaichanbaoItemViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTextView'");
        target.mNameTextView = finder.castView(view, R.id.tv_name, "field 'mNameTextView'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'mNumTextView'");
        target.mNumTextView = finder.castView(view, R.id.tv_num, "field 'mNumTextView'");
        view = finder.findRequiredView(source, R.id.cb_ready, "field 'mCheckBox' and method 'onReadyClick'");
        target.mCheckBox = finder.castView(view, R.id.cb_ready, "field 'mCheckBox'");
        unbinder.checkBoxView = view;
        view.setOnClickListener(new ReadyClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_remove, "field 'mRemoveButton' and method 'onRemoveClick'");
        // Assigned without castView because the field is a plain View.
        target.mRemoveButton = view;
        unbinder.removeButtonView = view;
        view.setOnClickListener(new RemoveClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_category, "field 'mCategoryTextView'");
        target.mCategoryTextView = finder.castView(view, R.id.tv_category, "field 'mCategoryTextView'");
        view = finder.findRequiredView(source, R.id.v_category_line, "field 'mCategoryLineView'");
        // Also a plain View field, so no cast is needed.
        target.mCategoryLineView = view;
        return unbinder;
    }

    /**
     * Override point that lets a subclass binder return its own unbinder type.
     */
    protected MyDaichanbaoItemViewUnbinder<T> createUnbinder(T target) {
        return new MyDaichanbaoItemViewUnbinder<>(target);
    }
}
