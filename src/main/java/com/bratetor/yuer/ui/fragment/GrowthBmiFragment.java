/*
 * Points the inherited growth chart at the BMI list action and refreshes it by running a
 * GrowthBmiLoadTask.
 */
package com.bratetor.yuer.ui.fragment;

import com.bratetor.yuer.data.GrowthDataProvider;

public class GrowthBmiFragment extends BaseGrowthChartFragment {

    @Override
    protected String getRequestPath() {
        return GrowthDataProvider.BMI_LIST_ACTION;
    }

    @Override
    protected void updateChart() {
        new GrowthBmiLoadTask(this).execute();
    }
}
