/*
 * Builds the BMI growth chart on a worker thread and shows it on the UI thread. The fragment fills
 * the gray lines and x-axis labels through its own buildChartData. This task then plots one point
 * per growth record, at age in months against BMI, adds that line last and attaches labelled axes.
 * onPostExecute gives the data to the chart view and fills the result panel from the record at
 * index 0. The task reads the fragment's baby, growthRecords, standards, colours and resources
 * throughout, so those must be set before execute.
 */
package com.bratetor.yuer.ui.fragment;

import android.os.AsyncTask;

import com.bratetor.android.util.date.DateUtils;
import com.bratetor.yuer.R;
import com.bratetor.yuer.model.BabyGrowth;
import com.bratetor.yuer.util.GrowthCalculator;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;

class GrowthBmiLoadTask extends AsyncTask<Void, Void, LineChartData> {
    final GrowthBmiFragment fragment;

    GrowthBmiLoadTask(GrowthBmiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected LineChartData doInBackground(Void... params) {
        // Runs on the worker thread; params are passed along but never read.
        return buildChartData(params);
    }

    @Override
    protected void onPostExecute(LineChartData chartData) {
        // Runs on the UI thread, which is where the chart and result views may be updated.
        showChartData(chartData);
    }

    protected LineChartData buildChartData(Void... voids) {
        ArrayList<AxisValue> axisHorizontalValues = new ArrayList<>();
        List<Line> grayLines = new ArrayList<>();
        // The fragment fills both lists in place. grayLines later also receives the real line, so
        // that line ends up as the last line in the chart data.
        fragment.buildChartData(grayLines, axisHorizontalValues);

        List<PointValue> realPoints = new ArrayList<>();
        int count = fragment.growthRecords.size();
        BabyGrowth growth;
        for (int i = 0; i < count; i++) {
            growth = fragment.growthRecords.get(i);
            // x is the age in months at the record date and y is that record's BMI. For example, a
            // record 6 months after birth with a BMI of 16.5 plots at (6, 16.5).
            realPoints.add(new PointValue(GrowthCalculator.monthsBetween(fragment.baby.birthday, growth.recordedAt), growth.getBmi()));
        }

        Line realLine = new Line(realPoints);
        BaseGrowthChartFragment.styleLine(realLine);
        // The real line takes the fragment's mRealColor, which sets it apart from the gray lines
        // it is added to.
        realLine.setColor(fragment.mRealColor);
        grayLines.add(realLine);

        LineChartData chartData = new LineChartData(grayLines);

        Axis axisX, axisY;
        // The x axis uses the labels the fragment supplied. The y axis has none given, so its
        // values are left to the chart.
        axisX = new Axis(axisHorizontalValues).setHasLines(true);
        axisY = new Axis().setHasLines(true);

        int textColor = fragment.getResources().getColor(R.color.text_color_normal);
        int textSize = 12;
        axisX.setTextColor(textColor);
        axisX.setTextSize(textSize);
        axisY.setTextColor(textColor);
        axisY.setTextSize(textSize);
        axisY.setName("BMI");

        chartData.setAxisXBottom(axisX);
        chartData.setAxisYLeft(axisY);

        return chartData;

    }

    protected void showChartData(LineChartData chartData) {
        fragment.mChartView.setLineChartData(chartData);
        // The record at index 0 is reported as the latest, so growthRecords must hold at least one
        // entry here.
        BabyGrowth latestGrowth = fragment.growthRecords.get(0);
        String result = GrowthCalculator.getBmiStatus(fragment.standards, latestGrowth, fragment.baby);
        // Shows three labelled lines: the measurement date as yyyy-MM-dd, the BMI formatted by
        // GrowthCalculator, and the status from getBmiStatus.
        fragment.mResultView.setContent(
                "测量日期：" + DateUtils.format(latestGrowth.recordedAt, "yyyy-MM-dd") + "\n" +
                        "BMI：" + GrowthCalculator.formatDecimal(latestGrowth.getBmi()) + "\n" +
                        "发育水平：" + result
        );
        // The content is revealed only after both the chart data and the result text are set.
        fragment.showContent();
    }
}
