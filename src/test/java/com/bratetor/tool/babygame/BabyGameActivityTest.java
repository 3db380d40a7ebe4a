/*
 * Starts the store test server around each test, seeds a baby of a chosen age, opens
 * BabyGameActivity, and reads the pager's current tab and the shown text. One test follows a game
 * row into its detail screen. The others map ages to tabs and check that no game row shows an
 * empty age field.
 */
package com.bratetor.tool.babygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.bratetor.R;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.mama.store.StoreTests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import apistandin.ApiServer;

/** Parent-child games by age, with the tab picked by the baby's age, and a game's detail. */
@RunWith(RobolectricTestRunner.class)
public class BabyGameActivityTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // StoreTests.start serves the game lists and details the activity loads; tearDown stops
        // it.
        server = StoreTests.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * A negative months value saves no baby; the tab table expects that case on the first tab.
     */
    private static BabyGameActivity openForAge(int months) {
        if (months >= 0) {
            Calendar birthday = Calendar.getInstance();
            birthday.add(Calendar.MONTH, -months);
            // Three extra days keep the age past a whole number of months, not on the day it turns
            // over. For 10, that is 10 months and 3 days.
            birthday.add(Calendar.DATE, -3);
            UserAccount.getInstance(RuntimeEnvironment.getApplication())
                    .saveBabyInfo(1, "小雨", "F", birthday.getTime(), 0);
        }
        return Robolectric.buildActivity(BabyGameActivity.class).setup().get();
    }

    private static int tab(BabyGameActivity activity) {
        return ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem();
    }

    @Test
    public void listsTheGamesOfTheBabysAgeAndShowsOne() throws Exception {
        BabyGameActivity activity = openForAge(10);
        // An age of 10 months falls in the tab at index 1, the one for 7 to 12 months.
        assertEquals(1, tab(activity));
        StoreTests.await(() -> StoreTests.shownText(activity).contains("躲猫猫"));
        assertTrue(StoreTests.shownText(activity).contains("7-12个月"));

        ((android.view.View) StoreTests.viewWithText(activity, "躲猫猫").getParent()).performClick();
        BabyGameDetailActivity detail = StoreTests.follow(activity, BabyGameDetailActivity.class);
        StoreTests.await(() -> StoreTests.shownText(detail).contains("理解物体恒存"));
        String text = StoreTests.shownText(detail);
        assertTrue(text, text.contains("小手帕") && text.contains("宝宝笑了可以反复玩") && text.contains("0岁3季度"));
        assertEquals("躲猫猫", detail.getTitleBar().getTitleView().getText().toString());
    }

    @Test
    public void theTabHoldsTheBabysAge() {
        // Pairs are {months, tab}. No baby, 3 and 6 give tab 0; 7 and 12 give tab 1; 13 and 24
        // give tab 2; 25 and 36 give tab 3; 37 and 60 give tab 4.
        int[][] cases = {{-1, 0}, {3, 0}, {6, 0}, {7, 1}, {12, 1}, {13, 2}, {24, 2}, {25, 3}, {36, 3}, {37, 4}, {60, 4}};
        for (int[] c : cases) {
            assertEquals("age " + c[0], c[1], tab(openForAge(c[0])));
        }
    }

    @Test
    public void everyGameRowShowsItsAge() throws Exception {
        int[] ages = {3, 10, 20, 30, 50};
        String[] games = {"俯卧抬头", "扶物站立", "滚球游戏", "单脚站", "跳房子"};
        for (int i = 0; i < ages.length; i++) {
            BabyGameActivity activity = openForAge(ages[i]);
            String game = games[i];
            StoreTests.await(() -> StoreTests.shownText(activity).contains(game));
            String text = StoreTests.shownText(activity);
            // An age label directly followed by a line break would mean a row whose age text is
            // empty.
            assertFalse(text, text.contains("适合年龄：\n"));
        }
    }
}
