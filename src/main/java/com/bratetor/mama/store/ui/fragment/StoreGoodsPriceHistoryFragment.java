/*
 * Draws an item's price history as a line chart and labels its lowest and highest prices. onCreate
 * reads the price points from the arguments. initViews fills both labels, fixes the left Y-axis
 * range around the minimum and maximum, builds the chart data, then applies touch and zoom
 * settings. Each point sits at X index i + 1, because index 0 holds a padding label for the day
 * before the first date.
 */
package com.bratetor.mama.store.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bratetor.android.util.collection.ArrayUtils;
import com.bratetor.android.util.date.DateUtils;
import com.bratetor.android.device.DensityUtils;
import com.bratetor.android.device.StringResources;
import com.bratetor.mama.common.ui.fragment.EasyFragment;
import com.bratetor.mama.store.R;
import com.bratetor.mama.store.model.PricePoint;
import com.bratetor.mama.store.util.PriceUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.Date;
import java.util.List;

/**
 * 商品价格走势
 */
public class StoreGoodsPriceHistoryFragment extends EasyFragment {

    private LineChart chart;
    private TextView lowestPriceText;
    private TextView highestPriceText;

    /**
     * Price points from the "extra_data" argument, plotted in list order.
     */
    private List<PricePoint> priceHistory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument must be a List; its element type is not checked here, so other objects fail
        // only when they are read as PricePoint.
        priceHistory = (List<PricePoint>) getArguments().getSerializable("extra_data");
    }

    @Override
    public void initViews(LayoutInflater inflater, View view) {
        super.initViews(inflater, view);

        lowestPriceText = (TextView) view.findViewById(R.id.lowest_price_text);
        highestPriceText = (TextView) view.findViewById(R.id.highest_price_text);

        chart = (LineChart) view.findViewById(R.id.chart);
        getRootView().setBackgroundColor(Color.WHITE);

        final float lowestPrice = PriceUtils.getMinPrice(priceHistory);
        final float highestPrice = PriceUtils.getMaxPrice(priceHistory);

        lowestPriceText.setText(StringResources.getFormattedString(R.string.store_goods_price_lowest, lowestPrice));
        highestPriceText.setText(StringResources.getFormattedString(R.string.store_goods_price_highest, highestPrice));

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.setTextColor(getResources().getColor(R.color.text_normal));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setSpaceBetweenLabels(1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // The axis range pads 20% below the minimum and 20% above the maximum, truncated to int;
        // e.g. min 50 and max 80 give bottom 40 and top 96.
        int bottom = (int) (lowestPrice - lowestPrice * .2);
        int top = (int) (highestPrice + highestPrice * .2);
        // When truncation cancels the padding, the range is widened by 10 so it still extends past
        // the data; e.g. max 4 gives 4.8 → 4, so top becomes 14.
        if (bottom == lowestPrice) {
            bottom = bottom - 10;
        }
        if (top == highestPrice) {
            top = top + 10;
        }

        // The floor never goes below zero; e.g. min 0 gives bottom -10 above, which becomes 0.
        bottom = Math.max(bottom, 0);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(getResources().getColor(R.color.text_normal));
        leftAxis.setAxisMaxValue(top);
        leftAxis.setAxisMinValue(bottom);
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setGridColor(getResources().getColor(R.color.text_secondary));
        // Together with the explicit min and max, this keeps the axis from being forced down to
        // zero.
        leftAxis.setStartAtZero(false);
        leftAxis.setValueFormatter(new PriceValueFormatter(this));

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        // Data is set before the general chart settings, and animateX then draws the line in from
        // left to right over 1000 ms.
        setChartData();
        setupChart(chart);

        chart.animateX(1000);
    }

    private void setupChart(LineChart lineChart) {
        lineChart.setHardwareAccelerationEnabled(true);

        lineChart.setExtraRightOffset(DensityUtils.dpToPx(getActivity(), 10f));

        // no description text
        lineChart.setDrawBorders(false);
        lineChart.setDescription("");
        lineChart.setNoDataTextDescription("");

        // enable touch gestures
        lineChart.setTouchEnabled(true);

        // enable scaling and dragging
        lineChart.setDragEnabled(true);
        lineChart.setDragDecelerationFrictionCoef(0.99f);
        lineChart.setScaleXEnabled(true);
        // Only horizontal zoom is allowed, so the Y range fixed above stays put.
        lineChart.setScaleYEnabled(false);

        lineChart.setDoubleTapToZoomEnabled(false);

        lineChart.getLegend().setEnabled(false);

        lineChart.setDrawGridBackground(false);
        lineChart.setHighlightPerDragEnabled(true);

        lineChart.setPinchZoom(false);

        lineChart.setHighlightPerTapEnabled(true);
    }

    private void setChartData() {
        //设置数据
        List<String> xVals = ArrayUtils.newList();//x轴上的值
        List<Entry> yVals = ArrayUtils.newList();//y轴的值

        try {
            // The first X label is the day before the first point, formatted MM/dd, and no entry
            // pairs with it. A missing or unparseable date, including an empty list, gives an
            // empty label.
            Date firstDate = DateUtils.addDays(DateUtils.parseDate(priceHistory.get(0).date, "yyyy-MM-dd"), -1);
            xVals.add(DateUtils.formatDate(firstDate, "MM/dd"));
        } catch (Exception e) {
            xVals.add("");
        }

        // Each point adds one label and one entry at index i + 1; e.g. three points give labels
        // 0..3 and entries 1..3.
        for (int i = 0; i < priceHistory.size(); i++) {

            PricePoint point = priceHistory.get(i);

            try {
                // An empty label still takes its slot, so labels and entries stay aligned.
                xVals.add(DateUtils.formatDate(DateUtils.parseDate(point.date, "yyyy-MM-dd"), "MM/dd"));
            } catch (Exception e) {
                xVals.add("");
            }

            yVals.add(new Entry(point.price, i + 1));
        }

        LineDataSet lineDataSet = new LineDataSet(yVals, "DataSet 1");

        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setColor(getResources().getColor(R.color.text_primary));
        lineDataSet.setCircleColor(getResources().getColor(R.color.text_primary));
        lineDataSet.setLineWidth(2.0f);
        lineDataSet.setCircleSize(3.0f);
        lineDataSet.setDrawCubic(false);
        lineDataSet.setDrawCircleHole(true);
        lineDataSet.setCircleColorHole(Color.WHITE);
        lineDataSet.setDrawFilled(true);

        List<LineDataSet> dataSetList = ArrayUtils.newList();
        dataSetList.add(lineDataSet);
        LineData lineData = new LineData(xVals, dataSetList);
        // Point values are not printed; the formatted left axis gives the scale.
        lineData.setDrawValues(false);

        chart.setData(lineData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.store_fragment_goods_price_history;
    }
}
