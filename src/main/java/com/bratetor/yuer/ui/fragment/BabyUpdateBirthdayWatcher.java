/*
 * Tracks whether the birthday field on the update screen differs from the stored baby's birthday.
 * It sets fragment.birthdayChanged on every text edit, then asks the fragment to refresh its save
 * button.
 */
package com.bratetor.yuer.ui.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.bratetor.android.util.date.DateUtils;

class BabyUpdateBirthdayWatcher implements TextWatcher {
    final BabyUpdateFragment fragment;

    BabyUpdateBirthdayWatcher(BabyUpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The stored birthday is formatted as yyyy-MM-dd so it can be compared with the field text
        // character by character; picking the original date again clears the flag.
        if (TextUtils.equals(s, DateUtils.format(fragment.baby.birthday, "yyyy-MM-dd"))) {
            fragment.birthdayChanged = false;
        } else {
            fragment.birthdayChanged = true;
        }

        fragment.updateSaveButton();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
