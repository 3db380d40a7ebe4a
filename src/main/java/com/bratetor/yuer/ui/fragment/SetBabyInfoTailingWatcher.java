/*
 * Keeps mTailingChanged in step with the tailing field on the baby-info screen. Each text change
 * is compared with the fragment's mTailingText, and then the save button is refreshed.
 */
package com.bratetor.yuer.ui.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class SetBabyInfoTailingWatcher implements TextWatcher {
    final SetBabyInfoFragment fragment;

    SetBabyInfoTailingWatcher(SetBabyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The reference is the fragment's own mTailingText, not a field of mBaby. A null
        // mTailingText only equals null text.
        if (TextUtils.equals(fragment.mTailingText, s)) {
            fragment.mTailingChanged = false;
        } else {
            fragment.mTailingChanged = true;
        }

        fragment.updateSaveButton();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
