/*
 * Binds the Tangshai fragment's two input fields and wires its OK button. The button view is kept
 * on the unbinder and given a TangshaiOkClickListener that forwards taps to onOkClick. A missing
 * id or a view of the wrong type makes the lookup fail with the quoted description.
 */
package com.bratetor.tool.nannv;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bratetor.mama.R;

/**
 * Binds the views and click handler of {@link TangshaiActivity.TangshaiFragment}.
 */
public class TangshaiActivity$TangshaiFragment$$ViewBinder<T extends TangshaiActivity.TangshaiFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    TangshaiFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view1 = finder.findRequiredView(source, R.id.m_afp, "field 'mAFPEdit'");
    target.mAFPEdit = finder.castView(view1, R.id.m_afp, "field 'mAFPEdit'");
    View view2 = finder.findRequiredView(source, R.id.m_hcg, "field 'mHCGEdit'");
    target.mHCGEdit = finder.castView(view2, R.id.m_hcg, "field 'mHCGEdit'");
    View view3 = finder.findRequiredView(source, R.id.m_ok, "method 'onOkClick'");
    // Kept so the unbinder can remove the click listener later.
    unbinder.view3 = view3;
    view3.setOnClickListener(new TangshaiOkClickListener(this, target));
    return unbinder;
  }

  protected TangshaiFragmentUnbinder<T> createUnbinder(T target) {
    return new TangshaiFragmentUnbinder<>(target);
  }
}
