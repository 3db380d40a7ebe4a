/*
 * Fills the description text view and the four YuezicanView section fields of a YuezicanFragment.
 * Each view is found by id in source and cast to its field type. It returns a FragmentUnbinder,
 * created before any lookup, that clears those same five fields; a subclass can override
 * createUnbinder to supply its own.
 */
package com.bratetor.tool.yuezican;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class YuezicanFragment$$ViewBinder<T extends YuezicanFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup is a required one, so a layout lacking one of these ids fails here rather than
    // leaving a null field.
    target.mDescTextView = finder.castView(finder.<View>findRequiredView(source, R.id.desc_text_view, "field 'mDescTextView'"), R.id.desc_text_view, "field 'mDescTextView'");
    target.mZaocanView = finder.castView(finder.<View>findRequiredView(source, R.id.zaocan_layout, "field 'mZaocanView'"), R.id.zaocan_layout, "field 'mZaocanView'");
    target.mWucanView = finder.castView(finder.<View>findRequiredView(source, R.id.wucan_layout, "field 'mWucanView'"), R.id.wucan_layout, "field 'mWucanView'");
    target.mWancanView = finder.castView(finder.<View>findRequiredView(source, R.id.wancan_layout, "field 'mWancanView'"), R.id.wancan_layout, "field 'mWancanView'");
    target.mJiacanView = finder.castView(finder.<View>findRequiredView(source, R.id.jiacan_layout, "field 'mJiacanView'"), R.id.jiacan_layout, "field 'mJiacanView'");
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }
}
