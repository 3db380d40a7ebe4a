/*
 * Builds PricePoint lists from "date=price" strings, opens the chart through
 * StoreRouter.openPriceHistory and checks the LineChart's x labels, entries and left-axis bounds.
 * No server is started, because the points travel in the intent.
 */
package com.bratetor.mama.store.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bratetor.mama.store.R;
import com.bratetor.mama.store.StoreRouter;
import com.bratetor.mama.store.StoreTests;
import com.bratetor.mama.store.model.PricePoint;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The price history chart, opened through abmm://store/goodspricehistory. */
@RunWith(RobolectricTestRunner.class)
public class StoreGoodsPriceHistoryActivityTest {

    /**
     * Each argument is split on "=" into the date and the price, for example "2024-04-01=30" into
     * a date and 30f.
     */
    private StoreGoodsPriceHistoryActivity open(String... points) throws Exception {
        ArrayList<PricePoint> prices = new ArrayList<>();
        for (String p : points) {
            PricePoint point = new PricePoint();
            point.date = p.split("=")[0];
            point.price = Float.parseFloat(p.split("=")[1]);
            prices.add(point);
        }
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The title argument is empty here, and only the chart contents are checked.
        StoreRouter.openPriceHistory(from, "", prices);
        return StoreTests.follow(from, StoreGoodsPriceHistoryActivity.class);
    }

    @Test
    public void chartsThePricesByDateWithTheLowestAndHighest() throws Exception {
        StoreGoodsPriceHistoryActivity activity = open("2024-03-01=25.5", "2024-04-01=30", "2024-05-01=28");
        String text = StoreTests.shownText(activity);
        assertTrue(text, text.contains("价格走势") && text.contains("最低价 ￥25.50") && text.contains("最高价 ￥30.00"));

        LineChart chart = (LineChart) activity.findViewById(R.id.chart);
        LineData data = chart.getData();
        // The labels begin one day before the first price (02/29 before 03/01), so the first of
        // the three entries sits at x index 1 and the three prices fall on four labels.
        assertEquals(Arrays.asList("02/29", "03/01", "04/01", "05/01"), data.getXVals());
        assertEquals(3, data.getDataSets().get(0).getEntries().size());
        assertEquals(1, data.getDataSets().get(0).getEntries().get(0).getXIndex());
        // The y range is padded by 20% each way: 25.5 gives 20 and 30 gives 36.
        assertEquals(20f, chart.getAxisLeft().getAxisMinValue(), 0f);
        assertEquals(36f, chart.getAxisLeft().getAxisMaxValue(), 0f);
        // Labels get the ￥ sign and one decimal, so 36.04 is shown as "￥36.0".
        assertEquals("￥36.0", chart.getAxisLeft().getFormattedLabel(36.04f));
    }

    @Test
    public void aRangeTheTruncationWouldCloseIsWidenedAndNeverGoesBelowZero() throws Exception {
        // For prices 0 and 4 the axis is expected to run from 0 to 14, with the minimum held at
        // zero.
        LineChart chart = (LineChart) open("2024-03-01=0", "2024-04-01=4").findViewById(R.id.chart);
        assertEquals(0f, chart.getAxisLeft().getAxisMinValue(), 0f);
        assertEquals(14f, chart.getAxisLeft().getAxisMaxValue(), 0f);
    }
}
