/*
 * Runs the food-lookup screens against the store test server with Fresco prepared. Each test
 * starts on the home screen once its category grid is shown. One test walks from category to food
 * list to detail and checks the verdict text per stage. The search tests type a term and check the
 * result screen and the trimmed term it gets. They also check that Enter opens it only once and
 * that a blank term only raises a toast.
 */
package com.bratetor.tool.foodyiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bratetor.mama.R;
import com.bratetor.mama.store.StoreTests;
import com.bratetor.startup.OnboardTestSupport;
import com.bratetor.tool.ToolTests;
import com.bratetor.tool.foodyiji.ui.FoodYiJiDetailActivity;
import com.bratetor.tool.foodyiji.ui.FoodYiJiHomeActivity;
import com.bratetor.tool.foodyiji.ui.FoodYiJiListActivity;
import com.bratetor.tool.foodyiji.ui.FoodYiJiSearchResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apistandin.ApiServer;

/** Can I eat it — search by name, or category grid, food list and the verdict per stage. */
@RunWith(RobolectricTestRunner.class)
public class FoodYiJiHomeActivityTest {

    private ApiServer server;
    private FoodYiJiHomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = StoreTests.start();
        ToolTests.frescoReady();
        home = Robolectric.buildActivity(FoodYiJiHomeActivity.class).setup().get();
        // Waiting for a category name means the category list has loaded before any test taps it.
        StoreTests.await(() -> StoreTests.shownText(home).contains("水产海鲜"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Climbs from the text view to the nearest ancestor with a click listener and clicks that, so
     * callers need not know how deep the row is.
     */
    static void clickRow(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private String text(FoodYiJiDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void categoryThenFoodThenTheVerdictForEachStage() throws Exception {
        assertTrue(StoreTests.shownText(home).contains("滋补药材"));
        clickRow(StoreTests.viewWithText(home, "水产海鲜"));
        FoodYiJiListActivity list = StoreTests.follow(home, FoodYiJiListActivity.class);
        StoreTests.await(() -> StoreTests.shownText(list).contains("螃蟹"));
        // A food from another category is absent, so the list holds only the chosen category.
        assertFalse(StoreTests.shownText(list).contains("苹果"));

        clickRow(StoreTests.viewWithText(list, "螃蟹"));
        FoodYiJiDetailActivity detail = StoreTests.follow(list, FoodYiJiDetailActivity.class);
        StoreTests.await(() -> StoreTests.shownText(detail).contains("性寒，孕期不宜吃"));
        // The detail name field holds the food's own name, which differs from the list text that
        // was tapped.
        assertEquals("河蟹", text(detail, R.id.tv_name));
        assertEquals("不能吃。", text(detail, R.id.tv_yunfu));
        assertEquals("不能吃。", text(detail, R.id.tv_yuezi));
        // Each stage has a separate verdict field; tv_buru_content holds the note that goes with
        // the tv_buru verdict.
        assertEquals("慎吃。", text(detail, R.id.tv_buru));
        assertEquals("易过敏，少吃", text(detail, R.id.tv_buru_content));
        assertEquals("不能吃。", text(detail, R.id.tv_yinger));
    }

    @Test
    public void searchByNameListsTheMatchingFoods() throws Exception {
        ((EditText) home.findViewById(R.id.et_search)).setText(" 鱼 ");
        // The term was typed with spaces around it; the result screen must receive it trimmed to
        // one character.
        home.findViewById(R.id.btn_search).performClick();
        FoodYiJiSearchResultActivity result = StoreTests.follow(home, FoodYiJiSearchResultActivity.class);
        assertEquals("鱼", result.getIntent().getStringExtra("extra_data"));
        StoreTests.await(() -> StoreTests.shownText(result).contains("鲈鱼"));
        String text = StoreTests.shownText(result);
        // Foods whose names contain the term are listed; a food whose name lacks it is not.
        assertTrue(text, text.contains("带鱼") && text.contains("甲鱼") && !text.contains("螃蟹"));
    }

    @Test
    public void theEnterKeyOpensTheResultsOnce() throws Exception {
        EditText box = (EditText) home.findViewById(R.id.et_search);
        box.setText("鱼");
        // Both key-down and key-up are sent, as with a real key press; the search must fire on
        // only one of them.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        FoodYiJiSearchResultActivity result = StoreTests.follow(home, FoodYiJiSearchResultActivity.class);
        assertEquals("鱼", result.getIntent().getStringExtra("extra_data"));
        // After the one result screen is taken, no second start arrives within 300 ms.
        assertNull(OnboardTestSupport.waitForStarted(home, 300));
    }

    @Test
    public void aBlankSearchOnlyAsksForAName() throws Exception {
        ((EditText) home.findViewById(R.id.et_search)).setText("   ");
        home.findViewById(R.id.btn_search).performClick();
        // A term of only spaces counts as blank.
        assertEquals("请输入食物名称", ShadowToast.getTextOfLatestToast());
        // Runs posted work, so a delayed start would be seen by the check below.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(OnboardTestSupport.waitForStarted(home, 300));
    }
}
