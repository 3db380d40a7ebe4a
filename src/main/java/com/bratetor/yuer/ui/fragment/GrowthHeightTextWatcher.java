/*
 * Keeps GrowthUpdateFragment.heightEdited in step with whether the height field still matches the
 * record's stored height, and refreshes the save button after every change; only onTextChanged
 * does any work.
 */
package com.bratetor.yuer.ui.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.bratetor.yuer.util.GrowthCalculator;

class GrowthHeightTextWatcher implements TextWatcher {
  final GrowthUpdateFragment fragment;

  GrowthHeightTextWatcher(GrowthUpdateFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // The check is on text against formatDecimal's output, so a number written differently from
    // that output counts as edited even if its value is the same.
    if (TextUtils.equals(s, GrowthCalculator.formatDecimal(fragment.growth.height))) {
      fragment.heightEdited = false;
    } else {
      fragment.heightEdited = true;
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
