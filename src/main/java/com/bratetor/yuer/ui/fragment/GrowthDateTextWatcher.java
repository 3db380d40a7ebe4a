/*
 * Keeps GrowthUpdateFragment.dateEdited in step with whether the date field still matches the
 * record's stored date, and refreshes the save button after every change; only onTextChanged does
 * any work.
 */
package com.bratetor.yuer.ui.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.bratetor.android.util.date.DateUtils;

class GrowthDateTextWatcher implements TextWatcher {
  final GrowthUpdateFragment fragment;

  GrowthDateTextWatcher(GrowthUpdateFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // The check is on text against the date formatted yyyy-MM-dd, so the same day written any
    // other way counts as edited.
    if (TextUtils.equals(s, DateUtils.format(fragment.growth.recordedAt, "yyyy-MM-dd"))) {
      fragment.dateEdited = false;
    } else {
      fragment.dateEdited = true;
    }
    fragment.updateSaveButton();
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    //ignored
  }

  @Override
  public void afterTextChanged(Editable s) {
    //ignored
  }
}
