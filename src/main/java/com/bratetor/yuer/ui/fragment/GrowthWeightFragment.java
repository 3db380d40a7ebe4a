/*
 * Weight chart page: gives the base chart its weight list action and redraws by running a fresh
 * WeightChartTask.
 */
package com.bratetor.yuer.ui.fragment;

import com.bratetor.yuer.data.GrowthDataProvider;

public class GrowthWeightFragment extends BaseGrowthChartFragment {
	@Override
	protected String getRequestPath() {
		return GrowthDataProvider.WEIGHT_LIST_ACTION;
	}

	@Override
	protected void updateChart() {
		new WeightChartTask(this).execute();
	}
}
