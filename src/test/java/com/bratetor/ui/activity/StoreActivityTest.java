/*
 * Tests the shop tab against a server from StoreTests.start(). setUp waits until a known goods
 * item is on screen, so every test starts from a loaded first page. The first test checks which
 * category tabs are offered, filters by a tag chip, then opens an item in the store browser and
 * checks the extras it receives. The second only checks that tapping the search box opens the
 * search page.
 */
package com.bratetor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.bratetor.mama.store.StoreTests;
import com.bratetor.mama.store.ui.activity.StoreBrowserActivity;
import com.bratetor.mama.store.ui.activity.StoreSearchActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apistandin.ApiServer;

/** The Shop tab, its category tabs for the user's week, the goods grid and its tag chips. */
@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest {

    private ApiServer server;
    private StoreActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StoreTests.start();
        activity = Robolectric.buildActivity(StoreActivity.class, new Intent()).setup().get();
        // The first goods item appears only after the asynchronous load, so the test polls for it
        // before anything else runs.
        StoreTests.await(() -> StoreTests.shownText(activity).contains("叶酸片 0.4mg 93片"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tabsFollowTheWeekAndATagChipFiltersTheGoods() throws Exception {
        String text = StoreTests.shownText(activity);
        // The tabs depend on the user's week, so only the pregnancy categories are expected here.
        assertTrue(text, text.contains("孕期营养") && text.contains("孕妈护理") && text.contains("待产必备")
                && text.contains("妈妈好物"));
        assertFalse("baby categories are not offered in pregnancy", text.contains("喂养用品"));

        ((View) StoreTests.viewWithText(activity, "钙片").getParent()).performClick();
        // The original first item disappearing is the sign that the filtered list has replaced the
        // unfiltered one. The calcium item is asserted only after that.
        StoreTests.await(() -> !StoreTests.shownText(activity).contains("叶酸片 0.4mg 93片"));
        assertTrue(StoreTests.shownText(activity).contains("孕妇钙片 碳酸钙D3 100片"));

        ((View) StoreTests.viewWithText(activity, "孕妇钙片 碳酸钙D3 100片").getParent()).performClick();
        // follow resolves the activity the tap started. The item id and the URL-conversion flag
        // travel to it as intent extras.
        StoreBrowserActivity browser = StoreTests.follow(activity, StoreBrowserActivity.class);
        assertEquals("520100000003", browser.getIntent().getStringExtra("item_id"));
        assertTrue(browser.getIntent().getBooleanExtra("need_convert_url", false));
    }

    @Test
    public void tappingTheSearchBoxOpensTheSearchPage() throws Exception {
        // Tapping the search field of the action bar, not a separate button, is what starts the
        // search page.
        activity.getFBActionBar().getSearchEditText().performClick();
        // Opened and let go again: the page stays registered on the event bus until destroyed.
        EventBus.getDefault().unregister(StoreTests.follow(activity, StoreSearchActivity.class));
    }
}
