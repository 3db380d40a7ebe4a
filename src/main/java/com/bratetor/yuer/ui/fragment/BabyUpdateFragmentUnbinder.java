/*
 * Extends the shared baby-form teardown for the update screen. After the inherited views, it
 * detaches listeners from saveButton and deleteButton and clears the fragment's mSaveButton
 * reference.
 */
package com.bratetor.yuer.ui.fragment;

import android.view.View;

public class BabyUpdateFragmentUnbinder<T extends BabyUpdateFragment> extends BaseSetBabyFragmentUnbinder<T> {

    View saveButton, deleteButton;

    protected BabyUpdateFragmentUnbinder(T target) {
        super(target);
    }

    @Override
    protected void unbindViews(T target) {
        super.unbindViews(target);

        saveButton.setOnClickListener(null);
        target.mSaveButton = null;

        deleteButton.setOnClickListener(null);
    }
}
