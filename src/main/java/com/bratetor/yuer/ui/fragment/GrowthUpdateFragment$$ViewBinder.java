/*
 * Extends the shared form binder for the growth edit screen. After the parent binds its fields, it
 * binds the save button to a field and a click handler, and gives the delete button only a click
 * handler. Both views are kept on the unbinder.
 */
package com.bratetor.yuer.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bratetor.yuer.R;

public class GrowthUpdateFragment$$ViewBinder<T extends GrowthUpdateFragment> extends BaseSetGrowthFragment$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The cast depends on createUnbinder below returning a GrowthUpdateUnbinder.
        GrowthUpdateUnbinder<T> unbinder = (GrowthUpdateUnbinder<T>) super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.save_button, "field 'mSaveButton' and method 'onSaveClick'");
        target.mSaveButton = finder.castView(view, R.id.save_button, "field 'mSaveButton'");
        unbinder.clickView = view;
        view.setOnClickListener(new GrowthSaveClickListener(this, target));
        view = finder.findRequiredView(source, R.id.delete_button, "method 'onDeleteClick'");
        unbinder.deleteView = view;
        view.setOnClickListener(new GrowthDeleteClickListener(this, target));
        return unbinder;
    }

    /**
     * Overridden so the unbinder returned by the parent's bind has the type this class casts to.
     */
    @Override
    protected GrowthUpdateUnbinder<T> createUnbinder(T target) {
        return new GrowthUpdateUnbinder<T>(target);
    }
}
