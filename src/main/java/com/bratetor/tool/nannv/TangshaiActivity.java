/*
 * Screen that guesses a gender from two entered numbers, AFP and HCG. The fragment's OK handler
 * parses both fields and rejects any value of zero or less with a prompt. It then passes the pair
 * to predictGender and shows the outcome in a dialog: a formatted sentence whose last character is
 * styled, or fallback text when the result is absent.
 */
package com.bratetor.tool.nannv;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratetor.android.b.base.Optional;
import com.bratetor.android.device.NumberUtils;
import com.bratetor.android.device.SpannableHelper;
import com.bratetor.android.device.StringResources;
import com.bratetor.helper.ActivityLauncher;
import com.bratetor.mama.R;
import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;
import com.bratetor.mama.common.ui.fragment.EasyFragment;
import com.bratetor.mama.common.util.ToastUtils;
import com.bratetor.ui.dialog.PromptDialog;

public class TangshaiActivity extends BaseSinglePaneActivity {
  public static void start(Context context) {
    ActivityLauncher.start(context, TangshaiActivity.class);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getTitleBar().setTitle(R.string.tool_tangshai);
  }

  @Override
  protected Fragment createFragment() {
    return new TangshaiFragment();
  }

  public static class TangshaiFragment extends EasyFragment {
    @BindView(R.id.m_afp)
    EditText mAFPEdit;
    @BindView(R.id.m_hcg)
    EditText mHCGEdit;

    @OnClick(R.id.m_ok)
    public void onOkClick(View view) {
      // The -1 fallback falls under the <= 0 checks below, so a field that yields it is rejected
      // like zero or a negative value.
      float afp = NumberUtils.parseFloat(mAFPEdit.getText().toString(), -1.0f);
      float hcg = NumberUtils.parseFloat(mHCGEdit.getText().toString(), -1.0f);

      // AFP is checked first, so when both fields are invalid only the AFP prompt appears.
      if (afp <= 0) {
        ToastUtils.showToast(view.getContext(), R.string.please_input_tangshai_afp);
        return;
      }
      if (hcg <= 0) {
        ToastUtils.showToast(view.getContext(), R.string.please_input_tangshai_hcg);
        return;
      }

      Optional<String> result = predictGender(afp, hcg);

      View customView = LayoutInflater.from(view.getContext()).inflate(R.layout.promopt_content, null);
      TextView textView = (TextView) customView.findViewById(R.id.m_content);

      if (result.isPresent()) {
        // predictGender only produces "boy" or "girl"; "girl" fills tangshai_format with 女 and any
        // other value with 男.
        String text = StringResources.getFormattedString(view.getContext(), R.string.tangshai_format, result.get().equals("girl") ? "女" : "男");
        // Highlight the last character, which holds the predicted gender
        SpannableString spanString = SpannableHelper.foregroundColor(new SpannableString(text), text.length() - 1, text.length(), getResources().getColor(R.color.contrast)).get();
        // Applies an absolute size of 20 to the same last-character range that received the color.
        textView.setText(SpannableHelper.absoluteSize(spanString, text.length() - 1, text.length(), 20).get());
      } else {
        textView.setText(R.string.tangshai_maybe);
      }

      PromptDialog promptDialog = new PromptDialog(view.getContext());
      promptDialog.setTitle(R.string.tangshai_dialog_title);
      promptDialog.setCustomView(customView);
      promptDialog.setNegativeButton(R.string.ok, null);
      promptDialog.show();
    }

    /**
     * Guesses the gender from the AFP and HCG values; absent when the values give no answer.
     */
    protected Optional<String> predictGender(float afp, float hcg) {
      // Branches are tried in order and the first match wins. For example, afp 1.2 with hcg 0.3
      // gives boy; afp 0.8 with hcg 0.7 gives girl through the second branch; afp 0.8 with hcg 0.4
      // gives girl through the fourth; afp 1.5 with hcg 1.2 gives boy. All comparisons are strict,
      // so afp of exactly 1.0 matches nothing. With afp above 1, hcg of exactly 0.5 or 1.0 also
      // matches nothing, and the result stays absent.
      Optional<String> result = Optional.absent();

      if (afp > 1.0f && hcg < 0.5f) {
        result = Optional.of("boy");
      } else if (afp < 1.0f && hcg > 0.5f) {
        result = Optional.of("girl");
      } else if (hcg > 0.5f && hcg < 1.0f) {
        if (afp > 1.0f) {
          result = Optional.of("boy");
        } else if (afp < 1.0f) {
          result = Optional.of("girl");
        }
      } else if (afp < 1.0f && hcg < 1.0f) {
        result = Optional.of("girl");
      } else if (afp > 1.0f && hcg > 1.0f) {
        result = Optional.of("boy");
      }

      return result;
    }

    @Override
    public int getLayoutId() {
      return R.layout.fragment_tangshai;
    }
  }

}
