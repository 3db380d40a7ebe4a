package com.bratetor.yuer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bratetor.mama.store.StoreTests;
import com.bratetor.yuer.GrowthTests;
import com.bratetor.yuer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apistandin.ApiServer;

/** The growth records of a baby, added, edited and deleted; bad input is refused. */
@RunWith(RobolectricTestRunner.class)
public class GrowthListActivityTest {

    private ApiServer server;
    /**
     * The list stays open through the whole test, so the awaits below see it refresh after each
     * form closes.
     */
    private GrowthListActivity list;

    @Before
    public void setUp() throws Exception {
        server = GrowthTests.start(true);
        list = Robolectric.buildActivity(GrowthListActivity.class).setup().get();
        // The row text puts a full-width space between the date and the age in months, here 0 for
        // a record on the birth date.
        StoreTests.await(() -> GrowthTests.shown(list).contains("2024-03-15　0个月"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the clickable ancestor of the text that starts with the date, or null when no such
     * text is shown.
     */
    private View row(String date) {
        return GrowthTests.rowStartingWith(list, date);
    }

    @Test
    public void recordIsAddedEditedAndDeleted() throws Exception {
        assertTrue(GrowthTests.shown(list).contains("小雨"));
        assertTrue(GrowthTests.shown(list).contains("身高 74 厘米"));
        ((ViewGroup) list.findViewById(R.id.custom_view_container)).getChildAt(0).performClick();
        GrowthAddActivity add = StoreTests.follow(list, GrowthAddActivity.class);
        // Sets the date, height and weight, then taps save.
        GrowthTests.fillRecord(add, "2025-09-15", "80", "10.5");
        StoreTests.await(add::isFinishing);
        // Weight is shown with two decimals, so 10.5 appears as 10.50.
        StoreTests.await(() -> GrowthTests.shown(list).contains("身高 80 厘米　体重 10.50 公斤"));

        row("2025-09-15").performClick();
        GrowthUpdateActivity edit = StoreTests.follow(list, GrowthUpdateActivity.class);
        assertEquals("修改小雨的发育数据", edit.getFBActionBar().getTitleView().getText().toString());
        // Save starts disabled and is pressed only after the height is changed.
        assertFalse(edit.findViewById(R.id.save_button).isEnabled());
        ((EditText) edit.findViewById(R.id.et_height)).setText("81");
        edit.findViewById(R.id.save_button).performClick();
        StoreTests.await(edit::isFinishing);
        StoreTests.await(() -> GrowthTests.shown(list).contains("身高 81 厘米"));

        row("2025-09-15").performClick();
        GrowthUpdateActivity delete = StoreTests.follow(list, GrowthUpdateActivity.class);
        // Delete asks first; the ok button in the latest dialog confirms it.
        delete.findViewById(R.id.delete_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        StoreTests.await(delete::isFinishing);
        assertEquals("记录已删除", ShadowToast.getTextOfLatestToast());
        // Waits for the row to leave the list rather than asserting at once, because the list
        // reloads after the form closes.
        StoreTests.await(() -> !GrowthTests.shown(list).contains("2025-09-15"));
    }

    @Test
    public void untouchedWeightIsSentAsEntered() throws Exception {
        assertTrue(GrowthTests.shown(list).contains("身高 74 厘米　体重 8.90 公斤"));
        row("2025-03-15").performClick();
        GrowthUpdateActivity edit = StoreTests.follow(list, GrowthUpdateActivity.class);
        // The form shows the weight as 8.90. Since only the height is changed, the list still
        // shows 8.90 afterwards.
        assertEquals("8.90", ((EditText) edit.findViewById(R.id.et_weight)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_height)).setText("75");
        edit.findViewById(R.id.save_button).performClick();
        StoreTests.await(edit::isFinishing);
        StoreTests.await(() -> GrowthTests.shown(list).contains("身高 75 厘米　体重 8.90 公斤"));
    }

    @Test
    public void badInputIsRefused() throws Exception {
        ((ViewGroup) list.findViewById(R.id.custom_view_container)).getChildAt(0).performClick();
        GrowthAddActivity add = StoreTests.follow(list, GrowthAddActivity.class);
        // Each call rewrites all three fields, so every call below has one bad value and the toast
        // names it.
        GrowthTests.fillRecord(add, "", "80", "10");
        assertEquals("请选择测量日期", ShadowToast.getTextOfLatestToast());
        GrowthTests.fillRecord(add, "2024-03-01", "50", "3");
        // The demo baby was born on 2024-03-15, so a record dated 2024-03-01 falls before the
        // birth.
        assertEquals("测量日期不能早于宝宝的出生日期", ShadowToast.getTextOfLatestToast());
        GrowthTests.fillRecord(add, "2025-09-15", "", "10");
        assertEquals("请输入身高", ShadowToast.getTextOfLatestToast());
        GrowthTests.fillRecord(add, "2025-09-15", "150", "10");
        // 150 cm, and 0.5 kg below, are outside the range the form accepts for the age on
        // 2025-09-15.
        assertEquals("身高不在这个月龄的合理范围内，请检查", ShadowToast.getTextOfLatestToast());
        GrowthTests.fillRecord(add, "2025-09-15", "80", "0.5");
        assertEquals("体重不在这个月龄的合理范围内，请检查", ShadowToast.getTextOfLatestToast());
        // A second record on a day that already has one is refused by the server.
        GrowthTests.fillRecord(add, "2025-03-15", "75", "9");
        // 2025-03-15 already holds the demo record, so the server answers with this message.
        StoreTests.await(() -> "这一天已经有记录了".equals(ShadowToast.getTextOfLatestToast()));
        // The form stays open after the refusal.
        assertFalse(add.isFinishing());
    }
}
