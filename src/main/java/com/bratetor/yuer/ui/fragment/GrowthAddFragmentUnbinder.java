/*
 * Teardown for the add-growth form: it runs the shared growth-form unbinding first, then detaches
 * the saveButton click listener.
 */
package com.bratetor.yuer.ui.fragment;

import android.view.View;

public class GrowthAddFragmentUnbinder<T extends GrowthAddFragment> extends BaseSetGrowthFragmentUnbinder<T> {

    View saveButton;

    protected GrowthAddFragmentUnbinder(T target) {
        super(target);
    }

    @Override
    protected void unbindViews(T target) {
        super.unbindViews(target);

        saveButton.setOnClickListener(null);
    }
}
