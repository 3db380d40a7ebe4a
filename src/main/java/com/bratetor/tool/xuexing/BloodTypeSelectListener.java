/*
 * Handles a pick in the dialog opened by EditTextClickListener: shows the label, stores the code
 * in the edit text's tag, then closes the dialog.
 */
package com.bratetor.tool.xuexing;

import android.content.DialogInterface;

final class BloodTypeSelectListener implements DialogInterface.OnClickListener {
    final EditTextClickListener picker;

    BloodTypeSelectListener(final EditTextClickListener listener) {
      this.picker = listener;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
      // which indexes both arrays, so labels and codes must share one order.
      picker.editText.setText(this.picker.fragment.bloodTypeLabels[which]);
      picker.editText.setTag(this.picker.fragment.bloodTypeCodes[which]);
      dialog.dismiss();
    }
  }
