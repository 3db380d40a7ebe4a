/*
 * Connects a DaichanbaoItemView to its inflated row. Each of the five views is looked up by id and
 * cast into the matching holder field. The add and added buttons also get debouncing listeners
 * that call back into the holder. findRequiredView throws when an id is missing, so a layout that
 * lacks any of these ids fails at bind time. The returned unbinder keeps both button views so it
 * can later detach their listeners.
 */
package com.bratetor.tool.daichanbao.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bratetor.R;

public class DaichanbaoItemView$$ViewBinder<T extends DaichanbaoItemView> implements ViewBinder<T> {

    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        DaichanbaoItemViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTextView'");
        target.mNameTextView = finder.castView(view, R.id.tv_name, "field 'mNameTextView'");
        view = finder.findRequiredView(source, R.id.tv_desc, "field 'mDescTextView'");
        target.mDescTextView = finder.castView(view, R.id.tv_desc, "field 'mDescTextView'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'mNumTextView'");
        target.mNumTextView = finder.castView(view, R.id.tv_num, "field 'mNumTextView'");
        view = finder.findRequiredView(source, R.id.tv_add, "field 'mAddButton' and method 'onAddClick'");
        target.mAddButton = finder.castView(view, R.id.tv_add, "field 'mAddButton'");
        // The view is kept before its listener is attached, so unbind clears the listener from
        // this same view.
        unbinder.addButtonView = view;
        view.setOnClickListener(new AddButtonClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_added, "field 'mAddedButton' and method 'onAddedClick'");
        target.mAddedButton = finder.castView(view, R.id.tv_added, "field 'mAddedButton'");
        unbinder.addedButtonView = view;
        view.setOnClickListener(new AddedButtonClickListener(this, target));
        return unbinder;
    }

    /**
     * Override point that lets a subclass binder return its own unbinder type.
     */
    protected DaichanbaoItemViewUnbinder<T> createUnbinder(T target) {
        return new DaichanbaoItemViewUnbinder<>(target);
    }
}
