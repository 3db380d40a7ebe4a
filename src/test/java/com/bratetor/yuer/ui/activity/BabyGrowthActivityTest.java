package com.bratetor.yuer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.bratetor.mama.store.StoreTests;
import com.bratetor.startup.OnboardTestSupport;
import com.bratetor.ui.activity.LoginActivity;
import com.bratetor.yuer.GrowthTests;
import com.bratetor.yuer.R;
import com.bratetor.yuer.model.Baby;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apistandin.ApiServer;

/** The growth charts of the chosen baby against the standard curves. */
@RunWith(RobolectricTestRunner.class)
public class BabyGrowthActivityTest {

    /**
     * Set by each test through GrowthTests.start and stopped after that test.
     */
    private ApiServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private BabyGrowthActivity open() {
        return Robolectric.buildActivity(BabyGrowthActivity.class).setup().get();
    }

    @Test
    public void loggedOutOpensLogin() throws Exception {
        server = GrowthTests.start(false);
        BabyGrowthActivity activity = open();
        // Without a login, the screen starts LoginActivity within a second and finishes itself.
        Intent login = OnboardTestSupport.waitForStarted(activity, 1000);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chartsCompareTheRecordsWithTheStandards() throws Exception {
        server = GrowthTests.start(true);
        BabyGrowthActivity activity = open();
        // The height line appears only once the records have loaded, so the checks below don't
        // race the loading.
        StoreTests.await(() -> GrowthTests.shown(activity).contains("宝宝身高：74厘米"));
        String shown = GrowthTests.shown(activity);
        assertTrue(shown.contains("小雨的发育评测"));
        assertTrue(shown.contains("测量日期：2025-03-15"));
        assertTrue(shown.contains("发育水平：正常"));
        assertTrue(shown.contains("宝宝体重："));
        assertTrue(shown.contains("BMI："));
        // The baby's line comes after the four percentile lines.
        lecho.lib.hellocharts.view.LineChartView chart = activity.findViewById(R.id.yuer_growth_chart);
        // Four percentile lines plus the baby's own line, which is at index 4.
        assertEquals(5, chart.getLineChartData().getLines().size());
        // The demo baby's six records give six points.
        assertEquals(6, chart.getLineChartData().getLines().get(4).getValues().size());

        // The menu opens baby management, the add button the record form of the shown baby.
        ((ViewGroup) activity.findViewById(R.id.custom_view_container)).getChildAt(0).performClick();
        // Row 0 of the menu dialog opens baby management.
        GrowthTests.clickDialogRow(0);
        assertEquals(BabyListActivity.class.getName(),
                OnboardTestSupport.waitForStarted(activity, 1000).getComponent().getClassName());
        activity.findViewById(R.id.action_button_group).performClick();
        Intent add = OnboardTestSupport.waitForStarted(activity, 1000);
        assertEquals(GrowthAddActivity.class.getName(), add.getComponent().getClassName());
        // The record form receives the shown baby as the "extra_data" parcelable.
        assertEquals("小雨", ((Baby) add.getParcelableExtra("extra_data")).babyName);
    }

    @Test
    public void newBabyWithoutRecordsChartsOnlyItsOwnRecords() throws Exception {
        server = GrowthTests.start(true);
        BabyGrowthActivity activity = open();
        StoreTests.await(() -> GrowthTests.shown(activity).contains("宝宝身高：74厘米"));
        ((ViewGroup) activity.findViewById(R.id.custom_view_container)).getChildAt(0).performClick();
        GrowthTests.clickDialogRow(0);
        BabyListActivity list = StoreTests.follow(activity, BabyListActivity.class);
        // fillNewBaby saves the new baby, and that form then starts a first-record form, which the
        // test follows.
        GrowthAddActivity first = StoreTests.follow(GrowthTests.fillNewBaby(list, "小星星", "2025-06-01"),
                GrowthAddActivity.class);

        // The charts turn to the new baby, which has no records yet.
        StoreTests.await(() -> activity.findViewById(R.id.fullscreen_empty).isShown());
        assertTrue(GrowthTests.shown(activity).contains("小星星的发育评测"));
        GrowthTests.fillRecord(first, "2025-07-01", "55", "4.5");
        StoreTests.await(() -> GrowthTests.shown(activity).contains("宝宝身高：55厘米"));
        lecho.lib.hellocharts.view.LineChartView chart = activity.findViewById(R.id.yuer_growth_chart);
        // Only the one record just saved is plotted on the baby's line.
        assertEquals(1, chart.getLineChartData().getLines().get(4).getValues().size());
    }
}
