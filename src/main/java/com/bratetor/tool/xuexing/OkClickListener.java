/*
 * Runs the lookup when the ok button is tapped: checks that both parents have a code in their tag,
 * asks the fragment for the matching CompatibilityResult, writes the possible and impossible types
 * into the result views and shows the result block.
 */
package com.bratetor.tool.xuexing;

import android.view.View;
import android.view.View.OnClickListener;

import com.bratetor.android.device.StringResources;
import com.bratetor.android.device.StringUtils;
import com.bratetor.android.device.ViewUtils;
import com.bratetor.mama.common.util.ToastUtils;

final class OkClickListener implements OnClickListener {
    final XuexingActivity.XuexingFragment fragment;

    OkClickListener(XuexingActivity.XuexingFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
      // 检查输入项目
      if (StringUtils.isEmpty((String) fragment.mXuexingBabaEdit.getTag())) {
        // The tag, not the visible text, holds the chosen code; the first empty one shows its
        // prompt and ends the click.
        ToastUtils.showToast(v.getContext(), R.string.prompt_xuexing_baba);
        return;
      }
      if (StringUtils.isEmpty((String) fragment.mXuexingMamaEdit.getTag())) {
        ToastUtils.showToast(v.getContext(), R.string.prompt_xuexing_mama);
        return;
      }

      // 显示结果
      CompatibilityResult result = fragment.findCompatibility((String) fragment.mXuexingBabaEdit.getTag(), (String) fragment.mXuexingMamaEdit.getTag());
      // Entries are joined with 、, so A and B give A型、B型、AB型、O型.
      fragment.mResultKenengTextView.setText(StringResources.getFormattedString(fragment.getActivity(), R.string.result_xuexing_keneng,
          new Object[] { StringUtils.join(result.possibleTypes, "、") }));
      // A null impossibleTypes, as for the A_B pair, hides that line instead of showing an empty
      // list.
      if (result.impossibleTypes != null) {
        fragment.mResultBukenengTextView.setText(StringResources.getFormattedString(fragment.getActivity(), R.string.result_xuexing_bukeneng,
            new Object[] { StringUtils.join(result.impossibleTypes, "、") }));
        ViewUtils.setVisibility(fragment.mResultBukenengTextView, View.VISIBLE);
      } else {
        ViewUtils.setVisibility(fragment.mResultBukenengTextView, View.GONE);
      }
      ViewUtils.setVisibility(fragment.mResultRoot, View.VISIBLE);
    }
  }
