/*
 * Binds the chart fragment's LineChartView and result CardView, and resolves its three chart
 * colors for the source's context. Both views are required lookups. The colors are read through
 * the context's resources and theme, so themed color resources resolve. createUnbinder is a
 * protected hook, so a subclass binder can supply its own unbinder type.
 */
package com.bratetor.yuer.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.bratetor.R;
import com.bratetor.mama.common.ui.view.CardView;

import lecho.lib.hellocharts.view.LineChartView;

public class BaseGrowthChartFragment$$ViewBinder<T extends BaseGrowthChartFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    BaseGrowthChartFragmentUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.yuer_growth_chart, "field 'mChartView'");
    target.mChartView = finder.<LineChartView>castView(view, R.id.yuer_growth_chart, "field 'mChartView'");
    view = finder.findRequiredView(source, R.id.yuer_result_view, "field 'mResultView'");
    target.mResultView = finder.<CardView>castView(view, R.id.yuer_result_view, "field 'mResultView'");

    Context context = finder.getContext(source);
    Resources resources = context.getResources();
    Resources.Theme theme = context.getTheme();
    // In BaseGrowthChartFragment, mWarnColor colors the P25 and P75 lines and mFatalColor colors
    // the P3 and P97 lines.
    target.mFatalColor = Utils.getColor(resources, theme, R.color.yuer_chart_fatal);
    target.mWarnColor = Utils.getColor(resources, theme, R.color.yuer_chart_warn);
    target.mRealColor = Utils.getColor(resources, theme, R.color.yuer_chart_real);

    return unbinder;
  }

  protected BaseGrowthChartFragmentUnbinder<T> createUnbinder(T target) {
    return new BaseGrowthChartFragmentUnbinder<T>(target);
  }
}
