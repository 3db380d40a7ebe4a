/*
 * Keeps fragment.nameChanged in step with the name field. Each text change is compared with the
 * stored baby name, and then the save button is refreshed.
 */
package com.bratetor.yuer.ui.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class BabyUpdateNameWatcher implements TextWatcher {
    final BabyUpdateFragment fragment;

    BabyUpdateNameWatcher(BabyUpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // TextUtils.equals matches null only with null, so a null stored name makes even an empty
        // field count as changed.
        if (TextUtils.equals(s, fragment.baby.babyName)) {
            fragment.nameChanged = false;
        } else {
            fragment.nameChanged = true;
        }

        fragment.updateSaveButton();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
