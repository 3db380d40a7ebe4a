/*
 * Height chart page: gives the base chart its height list action and redraws by running a fresh
 * HeightChartTask.
 */
package com.bratetor.yuer.ui.fragment;

import com.bratetor.yuer.data.GrowthDataProvider;

public class GrowthHeightFragment extends BaseGrowthChartFragment {
	@Override
	protected String getRequestPath() {
		return GrowthDataProvider.HEIGHT_LIST_ACTION;
	}

	@Override
	protected void updateChart() {
		new HeightChartTask(this).execute();
	}
}
