/*
 * Draws a goods item's price history as a line chart, with the lowest and highest price shown as
 * text. onCreate takes the list from the "extra_data" argument. onBindViews fills the price labels
 * and sets up both axes, with a y range padded around those prices. It then builds the data in
 * setupChartData and applies the touch settings in configureChart.
 */
package com.bratetor.store.ui.fragment;

import android.feiben.inject.annotation.InjectView;
import android.feiben.util.ResourceUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bratetor.R;
import com.bratetor.common.date.DateFormatter;
import com.bratetor.common.util.DensityUtil;
import com.bratetor.easy.fragment.EasyFragment;
import com.bratetor.store.model.PriceHistoryItem;
import com.bratetor.store.util.PriceHistoryUtils;
import com.facebook.common.internal.l;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.i;
import com.github.mikephil.charting.components.j;
import com.github.mikephil.charting.components.k;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.m;
import com.github.mikephil.charting.data.n;

import java.util.List;

public class StoreGoodsPriceHistoryFragment extends EasyFragment {
    private List<PriceHistoryItem> priceHistory;
    @InjectView(R.id.highest_price)
    TextView highestPriceView;
    @InjectView(R.id.chart)
    LineChart chart;
    @InjectView(R.id.lowest_price)
    TextView lowestPriceView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.priceHistory = (List<PriceHistoryItem>) getArguments().getSerializable("extra_data");
    }

    @Override
    protected void onBindViews(LayoutInflater inflater, View rootView) {
        super.onBindViews(inflater, rootView);
        // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        getRootView().setBackgroundColor(-1);
        // Both bounds feed the text labels as well as the y axis range below.
        float minValue = PriceHistoryUtils.getLowestPrice(this.priceHistory);
        float maxValue = PriceHistoryUtils.getHighestPrice(this.priceHistory);
        this.lowestPriceView.setText(ResourceUtil.getString(R.string.store_format_lowest_price, Float.valueOf(minValue)));
        this.highestPriceView.setText(ResourceUtil.getString(R.string.store_format_highest_price, Float.valueOf(maxValue)));
        i chartXAxis = this.chart.D();
        chartXAxis.e(12.0f);
        chartXAxis.c(getResources().getColor(R.color.app_color_text_standard));
        chartXAxis.a(false);
        chartXAxis.b(false);
        chartXAxis.d(1);
        chartXAxis.a(j.BOTTOM);
        // widen the y axis range by 20% around the lowest and highest price
        int leftAxisMinValue = (int) (((double) minValue) - (((double) minValue) * 0.2d));
        // Casting to int truncates: a lowest price of 50 gives 40, 4.5 gives 3, and a highest
        // price of 100 gives 120.
        int leftAxisMaxValue = (int) (((double) maxValue) + (((double) maxValue) * 0.2d));
        // When the padding changes nothing, the bound is moved by 10. For the minimum this happens
        // at a price of 0, which gives -10 and is then clamped to 0 below.
        if (leftAxisMinValue == minValue) {
            leftAxisMinValue -= 10;
        }
        // A lowest price of 5 pads to 4 and stays 4, while any negative result becomes 0.
        int leftAxisMinValue2 = Math.max(leftAxisMinValue, 0);
        // Small whole maxima are not widened by truncation: 4 gives (int)4.8 = 4, equal to the
        // price, so the top becomes 14, while 5 gives 6 and is kept.
        if (leftAxisMaxValue == maxValue) {
            leftAxisMaxValue += 10;
        }
        k chartYAxis = this.chart.B();
        chartYAxis.c(getResources().getColor(R.color.app_color_text_standard));
        chartYAxis.g(leftAxisMaxValue);
        chartYAxis.f(leftAxisMinValue2);
        chartYAxis.a(true);
        chartYAxis.a(10.0f, 10.0f, 0.0f);
        chartYAxis.a(getResources().getColor(R.color.app_color_sperator));
        chartYAxis.i(false);
        chartYAxis.a(new PriceAxisFormatter(this));
        this.chart.C().e(false);
        // The data is set before configureChart applies the touch, drag and scale settings.
        setupChartData();
        configureChart(this.chart);
        this.chart.c(1000);
    }

    private void configureChart(LineChart chart) {
        chart.setHardwareAccelerationEnabled(true);
        chart.setExtraRightOffset(DensityUtil.dp2px(getActivity(), 10.0f));
        chart.setDrawBorders(false);
        chart.setDescription("");
        chart.setNoDataTextDescription("");
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setDragDecelerationFrictionCoef(0.99f);
        chart.setScaleXEnabled(true);
        // Only horizontal scaling is allowed, so dates can be spread out while the price range set
        // in onBindViews stays fixed.
        chart.setScaleYEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.ap().e(false);
        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(true);
        chart.setPinchZoom(false);
        chart.setHighlightPerTapEnabled(true);
    }

    private void setupChartData() {
        // Labels and entries line up by index: label 0 is the day before the first record, and
        // record i sits at x index i + 1 under label i + 1.
        List<String> xLabels = l.a();
        List<Entry> yEntries = l.a();
        try {
            // The first date is parsed as yyyy-MM-dd, moved back one day and shown as MM/dd, so a
            // record on the 1st of a month gets the previous month's last day. Any failure,
            // including an empty history where get(0) throws, adds a blank label instead.
            xLabels.add(DateFormatter.format(DateFormatter.addDays(DateFormatter.parse(((PriceHistoryItem) this.priceHistory.get(0)).date, "yyyy-MM-dd"), -1), "MM/dd"));
        } catch (Exception e) {
            xLabels.add("");
        }
        for (int i = 0; i < this.priceHistory.size(); i++) {
            PriceHistoryItem item = (PriceHistoryItem) this.priceHistory.get(i);
            try {
                xLabels.add(DateFormatter.format(DateFormatter.parse(item.date, "yyyy-MM-dd"), "MM/dd"));
            } catch (Exception e2) {
                // An unparsable date still adds a blank label, so later labels keep their
                // positions.
                xLabels.add("");
            }
            // The price is the y value, and i + 1 skips the leading label slot.
            yEntries.add(new Entry(item.price, i + 1));
        }
        n dataSet2 = new n(yEntries, "DataSet 1");
        dataSet2.a(com.github.mikephil.charting.components.l.LEFT);
        dataSet2.l(getResources().getColor(R.color.app_color));
        dataSet2.b(getResources().getColor(R.color.app_color));
        dataSet2.d(2.0f);
        dataSet2.b(3.0f);
        dataSet2.j(false);
        dataSet2.d(true);
        dataSet2.d(-1);
        dataSet2.f(true);
        List<n> allSets2 = l.a();
        allSets2.add(dataSet2);
        m data2 = new m(xLabels, allSets2);
        data2.a(false);
        this.chart.setData(data2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.price_history_fragment;
    }
}
