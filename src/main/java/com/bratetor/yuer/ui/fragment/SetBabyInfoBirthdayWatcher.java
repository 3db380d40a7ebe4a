/*
 * Tracks whether the birthday field on the baby-info screen differs from mBaby's stored birthday.
 * It sets mBirthdayChanged on every text edit, then asks the fragment to refresh its save button.
 */
package com.bratetor.yuer.ui.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.bratetor.android.util.date.DateUtils;

class SetBabyInfoBirthdayWatcher implements TextWatcher {
    final SetBabyInfoFragment fragment;

    SetBabyInfoBirthdayWatcher(SetBabyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The stored birthday is formatted as yyyy-MM-dd, the same form the date picker writes.
        // Choosing the original date again therefore clears the flag.
        if (TextUtils.equals(s, DateUtils.format(fragment.mBaby.birthday, "yyyy-MM-dd"))) {
            fragment.mBirthdayChanged = false;
        } else {
            fragment.mBirthdayChanged = true;
        }

        fragment.updateSaveButton();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
