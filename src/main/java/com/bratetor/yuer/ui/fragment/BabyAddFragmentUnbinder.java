/*
 * Teardown for the add-baby form: it runs the shared baby-form unbinding first, then detaches the
 * click listener from saveButton.
 */
package com.bratetor.yuer.ui.fragment;

import android.view.View;

public class BabyAddFragmentUnbinder<T extends BabyAddFragment> extends BaseSetBabyFragmentUnbinder<T> {

    View saveButton;

    protected BabyAddFragmentUnbinder(T target) {
        super(target);
    }

    @Override
    protected void unbindViews(T target) {
        super.unbindViews(target);
        saveButton.setOnClickListener(null);
    }
}
