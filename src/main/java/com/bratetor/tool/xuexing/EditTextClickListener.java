/*
 * Opens a single-choice blood type dialog when a parent edit text is tapped; the current choice is
 * read from that edit text's tag, and BloodTypeSelectListener writes the new choice back to it.
 */
package com.bratetor.tool.xuexing;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.bratetor.android.device.StringUtils;
import com.bratetor.helper.LoadingDialogHelper;

final class EditTextClickListener implements OnClickListener {

    final XuexingActivity.XuexingFragment fragment;
    EditText editText;

    EditTextClickListener(XuexingActivity.XuexingFragment fragment, final EditText editText) {
      this.fragment = fragment;
      this.editText = editText;
    }

    @Override
    public void onClick(final View v) {
      String currentValue = (String) editText.getTag();
      // Only the xuexing_baba_edit view gets the choose_dad title; any other edit text gets
      // choose_mum.
      String title = (editText.getId() == R.id.xuexing_baba_edit) ? this.fragment.getString(R.string.title_xuexing_choose_dad) : this.fragment.getString(R.string.title_xuexing_choose_mum);
      LoadingDialogHelper.createSingleChoiceDialog(v.getContext(), title, this.fragment.bloodTypeLabels, findBloodTypeIndex(currentValue),
          new BloodTypeSelectListener(this)).show();
    }

    /**
     * Linear search over bloodTypeCodes: a tag of AB gives 2, and a tag matching no code, as
     * before the first pick, gives -1.
     */
    private int findBloodTypeIndex(final String bloodType) {
      int result = -1;
      for (int i = 0; i < this.fragment.bloodTypeCodes.length; i++) {
        if (StringUtils.isEqual(bloodType, this.fragment.bloodTypeCodes[i])) {
          result = i;
          break;
        }
      }
      return result;
    }
  }
