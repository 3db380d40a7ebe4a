/*
 * Keeps mNameChanged in step with the name field on the baby-info screen. Each text change is
 * compared with mBaby's stored name, and then the save button is refreshed.
 */
package com.bratetor.yuer.ui.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class SetBabyInfoNameWatcher implements TextWatcher {
    final SetBabyInfoFragment fragment;

    SetBabyInfoNameWatcher(SetBabyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // TextUtils.equals matches null only with null, so a null stored name makes even an empty
        // field count as changed.
        if (TextUtils.equals(s, fragment.mBaby.babyName)) {
            fragment.mNameChanged = false;
        } else {
            fragment.mNameChanged = true;
        }

        fragment.updateSaveButton();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
