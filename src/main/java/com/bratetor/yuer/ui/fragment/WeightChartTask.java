/*
 * Builds the weight line chart for GrowthWeightFragment on a background thread and then shows it
 * together with a text summary. doInBackground lets the fragment add its own lines and X-axis
 * labels, appends one line of the baby's measured weights, and sets up both axes. onPostExecute
 * runs on the main thread, passes the chart to the chart view, writes the summary of the record at
 * index 0 and switches the fragment to its content state.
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

class WeightChartTask extends AsyncTask<Void, Void, LineChartData> {
  final GrowthWeightFragment fragment;

  WeightChartTask(GrowthWeightFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  protected LineChartData doInBackground(Void[] data) {
    return buildChartData(data);
  }

  @Override
  protected void onPostExecute(LineChartData chartData) {
    showChartData(chartData);
  }

  protected LineChartData buildChartData(Void... data) {
    final List<AxisValue> bottomValues = new ArrayList<>();
    // 先添加曲线
    final List<Line> lines = new ArrayList<>();
    // Runs on the AsyncTask worker thread and fills both lists in place, so the fragment's lines
    // come before the measured line.
    fragment.buildChartData(lines, bottomValues);

    //构建数据值
    final List<PointValue> values = new ArrayList<>();
    final int size = fragment.growthRecords.size();
    for (int i = 0; i < size; ++i) {
      BabyGrowth growth = fragment.growthRecords.get(i);
      // Each point has x from monthsBetween(birthday, record date) and y the stored weight, for
      // example weight 8.2 gives y 8.2.
      values.add(new PointValue(
          GrowthCalculator.monthsBetween(fragment.baby.birthday, growth.recordedAt),
          growth.weight));
    }
    final Line realLine = new Line(values);
    BaseGrowthChartFragment.styleLine(realLine);
    // The measured line is given the fragment's mRealColor on top of the shared style.
    realLine.setColor(fragment.mRealColor);
    lines.add(realLine);

    final LineChartData result = new LineChartData(lines);

    // X labels come from bottomValues filled by the fragment; the Y axis has no explicit values.
    final Axis axisX = new Axis(bottomValues).setHasLines(true);
    final Axis axisY = new Axis().setHasLines(true);
    axisX.setTextColor(fragment.getResources().getColor(R.color.text));
    axisX.setTextSize(12);

    axisY.setTextColor(fragment.getResources().getColor(R.color.text));
    axisY.setTextSize(12);
    axisY.setName("体重（公斤）");

    result.setAxisXBottom(axisX);
    result.setAxisYLeft(axisY);
    return result;
  }

  protected void showChartData(LineChartData data) {
    fragment.mChartView.setLineChartData(data);
    // Needs at least one record, since get(0) on an empty list throws IndexOutOfBoundsException;
    // the status and date shown are those of that record only.
    BabyGrowth growth = fragment.growthRecords.get(0);
    String summary = GrowthCalculator.getWeightStatus(fragment.standards, growth,
        fragment.baby);
    fragment.mResultView.setContent("测量日期：" + DateUtils.format(growth.recordedAt, "yyyy-MM-dd") + "\n" +
        "宝宝体重：" + GrowthCalculator.formatDecimal(growth.weight) + "公斤\n" +
        "发育水平：" + summary);
    fragment.showContent();
  }
}
