/*
 * Keeps fragment.tailingChanged in step with the tailing field. Each text change is compared with
 * the fragment's tailingText, and then the save button is refreshed.
 */
package com.bratetor.yuer.ui.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class BabyUpdateTailingWatcher implements TextWatcher {
    final BabyUpdateFragment fragment;

    BabyUpdateTailingWatcher(BabyUpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Unlike the name and birthday watchers, this one compares against fragment.tailingText
        // rather than a field of baby. A null tailingText only equals null text.
        if (TextUtils.equals(fragment.tailingText, s)) {
            fragment.tailingChanged = false;
        } else {
            fragment.tailingChanged = true;
        }

        fragment.updateSaveButton();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
