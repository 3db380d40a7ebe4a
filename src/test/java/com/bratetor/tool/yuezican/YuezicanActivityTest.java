/*
 * Robolectric tests of the confinement meal screen, run against the local ApiServer from
 * StoreTests with Fresco prepared for images. openBornDaysAgo saves a baby born the given number
 * of days back, opens the screen through LinkRouter from a plain activity and follows the activity
 * it starts; page reads the pager's current item. One test walks the day page, the mum-to-baby
 * switch stored in PrefStore, and a meal's recipe screen. The other checks which page opens for
 * birthdays inside and outside a 42-day range.
 */
package com.bratetor.tool.yuezican;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bratetor.R;
import com.bratetor.android.device.PrefStore;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.mama.store.StoreTests;
import com.bratetor.tool.ToolTests;
import com.bratetor.tool.cookbook.CookbookDetailActivity;
import com.misalia.android.linkrouter.LinkRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import apistandin.ApiServer;

/** Confinement meals by day since birth, the mum/baby switch and a meal's recipe. */
@RunWith(RobolectricTestRunner.class)
public class YuezicanActivityTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server, which tearDown stops.
        server = StoreTests.start();
        ToolTests.frescoReady();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static YuezicanActivity openBornDaysAgo(int days) throws Exception {
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.DATE, -days);
        // The birthday is today moved back by the given days, so a negative value puts it in the
        // future.
        UserAccount.getInstance(RuntimeEnvironment.getApplication()).saveBabyInfo(1, "小雨", "F", birthday.getTime(), 0);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LinkRouter.openUri(from, "abmm://yuezican");
        // follow returns the YuezicanActivity that the link started from the plain activity.
        return StoreTests.follow(from, YuezicanActivity.class);
    }

    private static int page(YuezicanActivity activity) {
        return ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem();
    }

    @Test
    public void opensAtTheDaySinceBirthSwitchesToBabyAndOpensAMeal() throws Exception {
        YuezicanActivity activity = openBornDaysAgo(3);
        // Born 3 days ago opens on page 3, and that page's content reads day 4.
        assertEquals(3, page(activity));
        // The day's content loads asynchronously, so the test waits for its text before reading
        // it.
        StoreTests.await(() -> StoreTests.shownText(activity).contains("产后第4天"));
        String text = StoreTests.shownText(activity);
        assertTrue(text, text.contains("第4天") && text.contains("早餐") && text.contains("小米南瓜粥") && text.contains("妈妈"));

        StoreTests.viewWithText(activity, "妈妈").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView choices = (ListView) dialog.findViewById(R.id.list);
        // The dialog's list is measured and laid out so that it creates row views that can be
        // read.
        choices.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        choices.layout(0, 0, 800, 800);
        View baby = choices.getChildAt(1);
        // The clickable view may be nested inside the row, so the loop descends through first
        // children until it finds one with a click listener.
        while (!baby.hasOnClickListeners()) {
            baby = ((ViewGroup) baby).getChildAt(0);
        }
        baby.performClick();
        // Choosing baby stores type 1 under "yuezican_type", and the pager stays on the same day.
        assertEquals(1, PrefStore.getInstance(activity).getInt("yuezican_type", 0));
        assertTrue(StoreTests.shownText(activity).contains("宝宝"));
        assertEquals(3, page(activity));

        StoreTests.await(() -> StoreTests.shownText(activity).contains("宝宝第4天"));
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        // instantiateItem gives the fragment for page 3, and the first image of its breakfast
        // layout is clicked.
        Fragment shown = (Fragment) pager.getAdapter().instantiateItem(pager, 3);
        shown.getView().findViewById(R.id.zaocan_layout).findViewById(R.id.image_view_1).performClick();
        CookbookDetailActivity detail = StoreTests.follow(activity, CookbookDetailActivity.class);
        // The recipe screen receives the meal's title as extra_title.
        assertEquals("蒸蛋羹", detail.getIntent().getStringExtra("extra_title"));
    }

    @Test
    public void outsideTheFortyTwoDaysItOpensAtTheFirstDay() throws Exception {
        // 41 days opens the last day's page; 42 days, a birth today and a future birthday each
        // open page 0.
        assertEquals(41, page(openBornDaysAgo(41)));
        assertEquals(0, page(openBornDaysAgo(42)));
        assertEquals(0, page(openBornDaysAgo(-2)));
        assertEquals(0, page(openBornDaysAgo(0)));
    }
}
