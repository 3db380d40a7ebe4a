/*
 * Runs two older screens against the server that StoreTests starts before each test and stops
 * after it: the necessary goods list and the cookbook sections. Each test waits until an expected
 * text shows, taps an entry and follows the activity it starts. It then waits for the next
 * screen's text and checks which texts are present or absent.
 */
package com.bratetor.huaiyun.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.bratetor.mama.store.StoreTests;
import com.bratetor.startup.OnboardTestSupport;
import com.bratetor.tool.cookbook.CookbookListActivity;
import com.bratetor.tool.cookbook.CookbookSectionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apistandin.ApiServer;

/**
 * Screens of the older generation that the program does not join: they run on the android.feiben
 * framework pieces (view injection, loaders, template fragments) and show their own data.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderVersionScreensTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = StoreTests.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void necessaryGoodsPreselectTheStageOfTheWeekAndOpenAnItemsGoods() throws Exception {
        NecessaryActivity activity = Robolectric.buildActivity(NecessaryActivity.class).setup().get();
        // Week 30 selects the last stage, whose groups hold the breast pump.
        StoreTests.await(() -> StoreTests.shownText(activity).contains("吸奶器"));
        // Only the preselected stage's groups show, so an item from outside that stage must be
        // absent.
        assertFalse(StoreTests.shownText(activity).contains("叶酸"));
        clickText(activity, "吸奶器");
        // The tap must start NecessaryDetailActivity, whose item detail then has to load.
        NecessaryDetailActivity detail = StoreTests.follow(activity, NecessaryDetailActivity.class);
        StoreTests.await(() -> StoreTests.shownText(detail).contains("电动双边吸奶器 静音款"));
    }

    @Test
    public void cookbookSectionsListOnlyTheChosenSectionsRecipes() throws Exception {
        CookbookSectionActivity activity = Robolectric.buildActivity(CookbookSectionActivity.class).setup().get();
        StoreTests.await(() -> StoreTests.shownText(activity).contains("住院食谱"));
        clickText(activity, "孕期食谱");
        CookbookListActivity list = StoreTests.follow(activity, CookbookListActivity.class);
        StoreTests.await(() -> StoreTests.shownText(list).contains("番茄炒蛋"));
        assertTrue(StoreTests.shownText(list).contains("清蒸鲈鱼"));
        // A recipe from another section must be missing from the list.
        assertFalse(StoreTests.shownText(list).contains("小米红枣粥"));
    }

    private static void clickText(Activity activity, String text) {
        View view = StoreTests.viewWithText(activity, text);
        // The matched view can be a text inside a clickable row, so the walk climbs through the
        // parents until one takes clicks. It assumes some ancestor is clickable.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        OnboardTestSupport.click(view);
    }
}
