/*
 * Checks the hospital-bag screens against the seeded item data and the TaidongDatabase table that
 * stores chosen items. Each test resets state and reinitializes the data provider first. It then
 * works through the UI by finding a view by its text and climbing to the row that holds its
 * buttons. Added, checked and removed items are read back with stored() and confirmed again on a
 * freshly opened my-list screen. One test also starts the store test server so that tapping an
 * item shows goods.
 */
package com.bratetor.tool.daichanbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.bratetor.R;
import com.bratetor.mama.store.StoreTests;
import com.bratetor.mama.store.ui.activity.StoreGoodsTagActivity;
import com.bratetor.startup.OnboardTestSupport;
import com.bratetor.tool.daichanbao.model.DaichanbaoEntry;
import com.bratetor.tool.daichanbao.model.DaichanbaoState;
import com.bratetor.tool.data.DaichanbaoDataProvider;
import com.bratetor.tool.taidong.db.TaidongDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import apistandin.ApiServer;

/** The hospital-bag categories, adding items to my list, and my list's edit mode. */
@RunWith(RobolectricTestRunner.class)
public class DaichanbaoActivityTest {

    @Before
    public void setUp() throws Exception {
        OnboardTestSupport.resetState();
        // Loads the item data that the category and list screens read.
        new DaichanbaoDataProvider(RuntimeEnvironment.getApplication()).initialize();
    }

    private static Map<Long, DaichanbaoState> stored() {
        // Keys are entry ids, so containsKey(2L) below means the entry with id 2 was stored.
        return new TaidongDatabase(RuntimeEnvironment.getApplication()).loadDaichanbaoMap();
    }

    /** The row of the item with this name: the parent holding its buttons. */
    private static View row(Activity activity, String name, int levels) {
        View view = StoreTests.viewWithText(activity, name);
        for (int i = 0; i < levels; i++) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static MyDaichanbaoListActivity openMyList() throws Exception {
        MyDaichanbaoListActivity my = Robolectric.buildActivity(MyDaichanbaoListActivity.class).setup().get();
        // Waits for a category heading, so the list has loaded before callers read it.
        StoreTests.await(() -> StoreTests.shownText(my).contains("住院用品"));
        return my;
    }

    @Test
    public void addOneThenAllOfACategory() throws Exception {
        DaichanbaoActivity home = Robolectric.buildActivity(DaichanbaoActivity.class).setup().get();
        // Lets pending main-thread work finish before the category names are read.
        OnboardTestSupport.settle();
        assertTrue(StoreTests.shownText(home).contains("宝宝服饰"));
        home.findViewById(R.id.category_zhuyuan).performClick();
        DaichanbaoListActivity list = StoreTests.follow(home, DaichanbaoListActivity.class);
        StoreTests.await(() -> StoreTests.shownText(list).contains("身份证、医保卡"));
        assertEquals("住院用品", list.getTitleBar().getTitleView().getText().toString());

        // Adding one item stores exactly one entry and switches its row to the added text.
        row(list, "产检资料", 2).findViewById(R.id.tv_add).performClick();
        assertEquals(1, stored().size());
        assertTrue(stored().containsKey(2L));
        assertTrue(StoreTests.shownText(list).contains("已加入"));

        // The add-all button stores the rest of the category. The wait ends at 6 stored entries,
        // the first one included, and entry 5 carries category id 1.
        StoreTests.viewWithText(list, "全部加入").performClick();
        StoreTests.await(() -> stored().size() == 6);
        assertEquals(1, stored().get(5L).categoryId);
    }

    @Test
    public void myListMarksAndRemovesItemsAndKeepsThemAcrossARestart() throws Exception {
        TaidongDatabase db = new TaidongDatabase(RuntimeEnvironment.getApplication());
        // Entries 1, 4 and 7 are inserted straight into the database without the add buttons; each
        // insert must report success.
        for (DaichanbaoEntry e : new DaichanbaoDataProvider(RuntimeEnvironment.getApplication()).getDaichanbaoList(null)) {
            if (e.entryId == 1 || e.entryId == 4 || e.entryId == 7) {
                assertTrue(db.insertDaichanbao(e));
            }
        }
        MyDaichanbaoListActivity my = openMyList();
        String text = StoreTests.shownText(my);
        assertTrue(text, text.contains("产妇护理") && text.contains("哺乳文胸") && text.contains("吸管杯"));
        // The title carries the count of stored items: 3 here, and 2 after one removal.
        assertEquals("我的待产包（3）", my.getTitleBar().getTitleView().getText().toString());

        // Ticking this row's ready box is written at once to entry 4.
        row(my, "吸管杯", 1).findViewById(R.id.cb_ready).performClick();
        assertTrue(stored().get(4L).ready);

        // Remove buttons are used after switching to edit mode; that button then shows the done
        // label.
        StoreTests.viewWithText(my, "编辑").performClick();
        OnboardTestSupport.settle();
        assertTrue(StoreTests.shownText(my).contains("完成"));
        row(my, "哺乳文胸", 1).findViewById(R.id.tv_remove).performClick();
        OnboardTestSupport.settle();
        assertFalse(StoreTests.shownText(my).contains("哺乳文胸"));

        // A new activity reads only what the database holds, so what it shows proves that the
        // removal and the ready flag were stored.
        MyDaichanbaoListActivity again = openMyList();
        text = StoreTests.shownText(again);
        assertTrue(text, text.contains("吸管杯") && !text.contains("哺乳文胸"));
        assertEquals("我的待产包（2）", again.getTitleBar().getTitleView().getText().toString());
        assertTrue(((CheckBox) row(again, "吸管杯", 1).findViewById(R.id.cb_ready)).isChecked());

        // a tap on an item opens the goods of its tags
        row(again, "身份证、医保卡", 2).performClick();
        // Tapping the row opens the store's tag goods screen with the item's tag string, which is
        // 23 for this item.
        Intent goods = OnboardTestSupport.waitForStarted(again, 2000);
        assertEquals("com.bratetor.mama.store.ui.activity.StoreGoodsTagActivity", goods.getComponent().getClassName());
        assertEquals("23", goods.getStringExtra("tags"));
    }

    @Test
    public void tappingAnItemListsTheGoodsOfItsKind() throws Exception {
        ApiServer server = StoreTests.start();
        try {
            DaichanbaoActivity home = Robolectric.buildActivity(DaichanbaoActivity.class).setup().get();
            OnboardTestSupport.settle();
            home.findViewById(R.id.category_chanfu_huli).performClick();
            DaichanbaoListActivity list = StoreTests.follow(home, DaichanbaoListActivity.class);
            StoreTests.await(() -> StoreTests.shownText(list).contains("产后束腹带"));
            // Each pair is an item and a goods name its list must show. A goods name belonging to
            // another item must not appear, which shows the goods are picked per item.
            String[][] itemAndGoods = {{"哺乳文胸", "前开扣哺乳文胸 无钢圈 2件装"}, {"防溢乳垫", "一次性防溢乳垫 100片"},
                    {"吸奶器", "电动双边吸奶器 静音款"}, {"月子服", "纯棉月子服 前开襟哺乳睡衣套装"},
                    {"产后束腹带", "剖宫产产后束腹带 透气款"}};
            for (String[] pair : itemAndGoods) {
                row(list, pair[0], 2).performClick();
                StoreGoodsTagActivity goods = StoreTests.follow(list, StoreGoodsTagActivity.class);
                StoreTests.await(() -> StoreTests.shownText(goods).contains(pair[1]));
                assertFalse(pair[0], StoreTests.shownText(goods).contains("一次性产褥垫"));
            }
        } finally {
            // The server is stopped even when an assertion fails.
            server.stop();
        }
    }
}
