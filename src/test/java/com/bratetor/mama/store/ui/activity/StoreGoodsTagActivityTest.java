package com.bratetor.mama.store.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bratetor.mama.store.StoreRouter;
import com.bratetor.mama.store.StoreTests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apistandin.ApiServer;

/** The goods for given tags, opened through abmm://store/goodstag. */
@RunWith(RobolectricTestRunner.class)
public class StoreGoodsTagActivityTest {

    private ApiServer server;
    private Activity from;

    @Before
    public void setUp() throws Exception {
        server = StoreTests.start();
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheGoodsOfTheTagsUnderTheGivenTitle() throws Exception {
        StoreRouter.openGoodsTag(from, "奶瓶", "10,13");
        StoreGoodsTagActivity activity = StoreTests.follow(from, StoreGoodsTagActivity.class);
        StoreTests.await(() -> StoreTests.shownText(activity).contains("奶瓶清洗剂 500ml"));
        String text = StoreTests.shownText(activity);
        assertTrue(text.contains("宽口径PPSU奶瓶 240ml") && text.contains("婴儿纸尿裤 NB码 84片"));
        assertFalse(text.contains("婴儿配方奶粉"));
        assertEquals("奶瓶", activity.getFBActionBar().getTitleView().getText().toString());
    }

    @Test
    public void aBlankTitleFallsBackToTheStoreTitle() throws Exception {
        // A title made of a single space counts as blank, so the action bar falls back to "商城".
        StoreRouter.openGoodsTag(from, " ", "10");
        StoreGoodsTagActivity activity = StoreTests.follow(from, StoreGoodsTagActivity.class);
        assertEquals("商城", activity.getFBActionBar().getTitleView().getText().toString());
    }
}
