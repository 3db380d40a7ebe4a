/*
 * Covers the tools hub and the rate-or-feedback prompt. The hub is a ViewPager with a pregnancy
 * tab and a parenting tab; the stored role chooses which one is shown first, and each tool button
 * should start its own activity. The prompt depends on a timestamp in PrefStore under KEY. A first
 * visit only stores the time. The prompt shows once three days have passed since the stored time,
 * and the button pressed stores a future time that pushes the next prompt back. setUp resets
 * onboarding state so no stored role or timestamp carries over.
 */
package com.bratetor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bratetor.R;
import com.bratetor.android.device.PrefStore;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.mama.store.StoreTests;
import com.bratetor.pager.TabPagerAdapter;
import com.bratetor.startup.OnboardTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The tools hub with its two tabs, the B-ultrasound page, the rate-or-feedback prompt. */
@RunWith(RobolectricTestRunner.class)
public class ToolActivityTest {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * The time the prompt logic measures from. Tests write it directly to place the last prompt in
     * the past, and read it back after a button is pressed.
     */
    private static final String KEY = "show_feedback_dialog_latest_time";

    @Before
    public void setUp() throws Exception {
        OnboardTestSupport.resetState();
    }

    private ToolActivity open() {
        ToolActivity activity = Robolectric.buildActivity(ToolActivity.class).setup().get();
        // Idles the main looper so the prompt check and pager setup posted during creation have
        // run.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private PrefStore prefs() {
        return PrefStore.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Takes the page's view from the fragment the adapter returns for index. This works only if
     * getItem hands back the attached fragment, since a fragment without a created view returns
     * null from getView.
     */
    private static View page(ToolActivity activity, int index) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        return ((TabPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /**
     * Presses the button and then waits up to 2000 ms for the activity it starts, returning that
     * intent.
     */
    private static Intent click(ToolActivity activity, View page, int id) throws Exception {
        page.findViewById(id).performClick();
        return OnboardTestSupport.waitForStarted(activity, 2000);
    }

    private static void assertOpens(ToolActivity activity, View page, int id, String className) throws Exception {
        assertEquals(className, click(activity, page, id).getComponent().getClassName());
    }

    /** A button of the prompt's own content, not of the dialog's button bar. */
    private static View button(Dialog dialog, int id) {
        // Searches inside custom_view first, so ok, cancel and change come from the prompt's own
        // layout even if the dialog's button bar uses the same ids.
        return dialog.findViewById(R.id.custom_view).findViewById(id);
    }

    @Test
    public void pregnancyTabComesFirstAndEachButtonOpensItsTool() throws Exception {
        ToolActivity activity = open();
        String text = StoreTests.shownText(activity);
        assertTrue(text, text.contains("孕期工具") && text.contains("育儿工具") && text.contains("能不能吃"));
        // Without a stored role, page 0, the pregnancy tab, is selected.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());

        View page = page(activity, 0);
        assertOpens(activity, page, R.id.tool_food_yiji_button, "com.bratetor.tool.foodyiji.ui.FoodYiJiHomeActivity");
        assertOpens(activity, page, R.id.tool_cookbook_yunqi_button, "com.bratetor.tool.cookbook.YunqiCookbookActivity");
        assertOpens(activity, page, R.id.tool_xuexing_button, "com.bratetor.tool.xuexing.XuexingActivity");
        assertOpens(activity, page, R.id.tool_qinggong_nannv_button, "com.bratetor.tool.nannv.QinggongActivity");
        assertOpens(activity, page, R.id.tool_tangshai_nannv_button, "com.bratetor.tool.nannv.TangshaiActivity");
        assertOpens(activity, page, R.id.tool_taidong_button, "com.bratetor.tool.taidong.TaidongActivity");
        assertOpens(activity, page, R.id.tool_remind_button, "com.bratetor.tool.yunqiremind.YunqiRemindActivity");
        assertOpens(activity, page, R.id.tool_daichanbao_button, "com.bratetor.tool.daichanbao.DaichanbaoActivity");

        // The B-ultrasound guide opens in the in-app browser
        Intent browser = click(activity, page, R.id.tool_bchao_button);
        // The title and URL travel as extras to the in-app browser instead of a tool-specific
        // activity.
        assertEquals("看懂B超单", browser.getStringExtra("extra_title"));
        assertEquals("http://www.babyapp.example/yunqitool/bchao/index.html", browser.getStringExtra("extra_data"));
    }

    @Test
    public void parentingTabIsChosenForRoleThree() throws Exception {
        UserAccount.getInstance(RuntimeEnvironment.getApplication()).setRole(3);
        ToolActivity activity = open();
        // Role 3 selects page 1, the parenting tab.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());

        View page = page(activity, 1);
        assertOpens(activity, page, R.id.tool_food_yiji_button, "com.bratetor.tool.foodyiji.ui.FoodYiJiHomeActivity");
        assertOpens(activity, page, R.id.tool_baby_game_button, "com.bratetor.tool.babygame.BabyGameActivity");
    }

    @Test
    public void theFirstVisitOnlyRecordsTheTime() {
        // The time is taken before opening, so the stored value can be checked with >= even if the
        // clock moves during setup.
        long before = System.currentTimeMillis();
        open();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(prefs().getLong2(KEY, -1) >= before);
    }

    @Test
    public void noPromptWithinThreeDays() {
        // Two days ago is under the three-day gap, so no dialog may appear.
        prefs().putLong(KEY, System.currentTimeMillis() - 2 * DAY);
        open();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void afterThreeDaysThePromptShowsAndLaterPostponesItByAWeek() {
        // Three days and one minute ago, just past the gap, so the prompt must be showing after
        // open().
        prefs().putLong(KEY, System.currentTimeMillis() - 3 * DAY - 60000);
        open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.onBackPressed();
        // The prompt ignores back, so only one of its buttons can close it.
        assertTrue("back does not close it", dialog.isShowing());

        button(dialog, R.id.cancel).performClick();
        // Lets the dismissal and the preference write posted by the click run.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Cancel stores now + 4 days. With the three-day gap the next prompt comes after 7 days,
        // and 60000 ms of tolerance absorbs the clock moving during the test.
        assertEquals(System.currentTimeMillis() + 4 * DAY, prefs().getLong2(KEY, -1), 60000);
    }

    @Test
    public void goodOpensTheAppMarketAndFeedbackOpensTheFeedbackPage() throws Exception {
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.bratetor"));
        ResolveInfo market = new ResolveInfo();
        market.activityInfo = new ActivityInfo();
        market.activityInfo.packageName = "com.example.market";
        market.activityInfo.name = "com.example.market.DetailsActivity";
        // Registers an activity for the market URI, so the ok button finds something to start and
        // waitForStarted has an intent to return.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(store, market);
        // A timestamp of 1 ms after the epoch is far past the gap, so the prompt shows at once.
        prefs().putLong(KEY, 1L);
        ToolActivity activity = open();
        button(ShadowDialog.getLatestDialog(), R.id.ok).performClick();
        assertEquals(store.getData(), OnboardTestSupport.waitForStarted(activity, 1000).getData());
        // The ok button stores now + 27 days, so the next prompt waits 30 days.
        assertEquals(System.currentTimeMillis() + 27 * DAY, prefs().getLong2(KEY, -1), 60000);

        // The same old timestamp is written again so the next activity shows the prompt once more.
        prefs().putLong(KEY, 1L);
        activity = open();
        button(ShadowDialog.getLatestDialog(), R.id.change).performClick();
        assertEquals(FeedbackActivity.class.getName(),
                OnboardTestSupport.waitForStarted(activity, 1000).getComponent().getClassName());
        // Change opens FeedbackActivity and stores now + 22 days, so the next prompt waits 25
        // days.
        assertEquals(System.currentTimeMillis() + 22 * DAY, prefs().getLong2(KEY, -1), 60000);
    }
}
