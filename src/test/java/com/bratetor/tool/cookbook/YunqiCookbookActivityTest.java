/*
 * Opens the recipe screen against the store test server and waits until a recipe from each of the
 * three tabs is shown. It then reads each tab fragment's adapter to check recipe counts and
 * categories. Finally it taps one recipe and follows the detail screen, checking the id it
 * received and the ingredients, steps, tip and title it shows.
 */
package com.bratetor.tool.cookbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.bratetor.easy.adapter.EasyRecyclerAdapter;
import com.bratetor.mama.store.StoreTests;
import com.bratetor.pager.TabPagerAdapter;
import com.bratetor.tool.ToolTests;
import com.bratetor.tool.cookbook.recipe.Recipe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import apistandin.ApiServer;

/** Pregnancy recipes in three tabs, and a recipe's ingredients, steps and tip. */
@RunWith(RobolectricTestRunner.class)
public class YunqiCookbookActivityTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = StoreTests.start();
        // Sets up Fresco's controller builder, which the recipe pictures need under Robolectric.
        ToolTests.frescoReady();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void threeTabsOfRecipesAndARecipeDetail() throws Exception {
        YunqiCookbookActivity activity = Robolectric.buildActivity(YunqiCookbookActivity.class).setup().get();
        // Waits until a name from each tab is shown, since the lists arrive after setup returns.
        StoreTests.await(() -> StoreTests.shownText(activity).contains("番茄炒蛋")
                && StoreTests.shownText(activity).contains("小米红枣粥")
                && StoreTests.shownText(activity).contains("凉拌黄瓜木耳"));
        String text = StoreTests.shownText(activity);
        assertTrue(text, text.contains("孕期") && text.contains("住院") && text.contains("瘦身"));
        TabPagerAdapter pages = (TabPagerAdapter) ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter();
        for (int i = 0; i < 3; i++) {
            List<Recipe> recipes = ((EasyRecyclerAdapter<Recipe>) ((CookbookFragment) pages.getItem(i)).getAdapter()).getItems();
            // Tab 0 holds 8 recipes, and tabs 1 and 2 hold 6 each. Tab i uses category id 10 + i,
            // so 10, 11 and 12.
            assertEquals(i == 0 ? 8 : 6, recipes.size());
            for (Recipe recipe : recipes) {
                assertEquals(10 + i, recipe.categoryId);
            }
        }

        // The name view's parent is clicked as the recipe row.
        View name = StoreTests.viewWithText(activity, "清蒸鲈鱼");
        ((View) name.getParent()).performClick();
        CookbookDetailActivity detail = StoreTests.follow(activity, CookbookDetailActivity.class);
        // The detail screen is told which recipe to show through extra_id; this recipe is 102.
        assertEquals(102L, detail.getIntent().getLongExtra("extra_id", -1));
        StoreTests.await(() -> StoreTests.shownText(detail).contains("鲈鱼1条，姜丝、葱丝适量，蒸鱼豉油1勺"));
        text = StoreTests.shownText(detail);
        assertTrue(text, text.contains("水开后大火蒸8分钟") && text.contains("小贴士")
                && text.contains("鲈鱼富含DHA和优质蛋白"));
        assertEquals("清蒸鲈鱼", detail.getFBActionBar().getTitleView().getText().toString());
    }
}
