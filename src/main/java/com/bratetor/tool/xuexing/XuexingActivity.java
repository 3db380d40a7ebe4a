/*
 * Lists the child blood types that are possible and impossible for two parents' blood types. The
 * activity only sets its title and hosts XuexingFragment. The fragment wires each parent edit text
 * to EditTextClickListener and the ok button to OkClickListener. Those listeners read and write
 * the fragment's bound views and its parallel label and code arrays, and OkClickListener calls
 * findCompatibility, which reads a table built when the fragment is created.
 */
package com.bratetor.tool.xuexing;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bratetor.android.util.collection.CacheTypeMaps;
import com.bratetor.helper.ActivityLauncher;
import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;
import com.bratetor.mama.common.ui.fragment.EasyFragment;

import java.util.Map;

public class XuexingActivity extends BaseSinglePaneActivity {

  /**
   * Opens this screen from any context through ActivityLauncher.
   */
  public static void start(Context context) {
    ActivityLauncher.start(context, XuexingActivity.class);
  }

  @Override
  protected void onCreate(final Bundle state) {
    super.onCreate(state);
    getTitleBar().setTitle(R.string.title_xuexing);
  }

  @Override
  protected Fragment createFragment() {
    return new XuexingFragment();
  }

  public final static class XuexingFragment extends EasyFragment {

    @BindView(R.id.xuexing_baba_edit) EditText mXuexingBabaEdit;
    @BindView(R.id.xuexing_mama_edit) EditText mXuexingMamaEdit;
    @BindView(R.id.ok_button) Button mOkButton;
    @BindView(R.id.result_root) View mResultRoot;
    @BindView(R.id.result_keneng_textview) TextView mResultKenengTextView;
    @BindView(R.id.result_bukeneng_textview) TextView mResultBukenengTextView;

    /**
     * Parallel arrays: labels are shown in the dialog, codes go into edit text tags and form table
     * keys; index i in one must match index i in the other.
     */
    String[] bloodTypeLabels = new String[] { "A型", "B型", "AB型", "O型" };
    String[] bloodTypeCodes = new String[] { "A", "B", "AB", "O" };

    // 维护血型组合可能血型表
    private Map<String, CompatibilityResult> compatibilityMap = buildCompatibilityMap();

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public XuexingFragment() {

    }

    @Override
    public int getLayoutId() {
      return R.layout.xuexing_fragment;
    }

    @Override
    public void initViews(final LayoutInflater inflater, final View contentView) {
      super.initViews(inflater, contentView);

      mXuexingBabaEdit.setOnClickListener(new EditTextClickListener(this, mXuexingBabaEdit));
      mXuexingMamaEdit.setOnClickListener(new EditTextClickListener(this, mXuexingMamaEdit));

      mOkButton.setOnClickListener(new OkClickListener(this));
    }

    /**
     * Runs once per fragment instance during field initialization, before any click. Keys are two
     * codes joined by an underscore, each of the ten unordered pairs of four types stored once;
     * findCompatibility covers the reverse order. Each result gets fresh array literals, since its
     * constructor suffixes them in place.
     */
    private Map<String, CompatibilityResult> buildCompatibilityMap() {
      Map<String, CompatibilityResult> map = CacheTypeMaps.newMap();
      // A
      map.put("A_A", new CompatibilityResult(new String[] { "A", "O" }, new String[] { "B", "AB" }));
      map.put("A_B", new CompatibilityResult(new String[] { "A", "B", "AB", "O" }, null));
      map.put("A_O", new CompatibilityResult(new String[] { "A", "O" }, new String[] { "B", "AB" }));
      map.put("A_AB", new CompatibilityResult(new String[] { "A", "B", "AB" }, new String[] { "O" }));

      // B
      map.put("B_B", new CompatibilityResult(new String[] { "B", "O" }, new String[] { "A", "AB" }));
      map.put("B_O", new CompatibilityResult(new String[] { "B", "O" }, new String[] { "A", "AB" }));
      map.put("B_AB", new CompatibilityResult(new String[] { "A", "B", "AB" }, new String[] { "O" }));

      // O
      map.put("O_O", new CompatibilityResult(new String[] { "O" }, new String[] { "A", "B", "AB" }));
      map.put("O_AB", new CompatibilityResult(new String[] { "A", "B" }, new String[] { "O", "AB" }));

      // AB
      map.put("AB_AB", new CompatibilityResult(new String[] { "A", "B", "AB" }, new String[] { "O" }));

      return map;
    }

    /**
     * 查询父母血型组合代表的孩子可能血型
     */
    CompatibilityResult findCompatibility(final String babaCode, final String mamaCode) {
      // Tries babaCode_mamaCode, then mamaCode_babaCode; e.g. AB and A miss on AB_A and hit A_AB.
      // Null comes back only when neither order is in the table.
      String queryString = babaCode + "_" + mamaCode;
      CompatibilityResult result = compatibilityMap.get(queryString);
      if (result == null) {
        queryString = mamaCode + "_" + babaCode;
        result = compatibilityMap.get(queryString);
      }
      return result;
    }
  }
}
