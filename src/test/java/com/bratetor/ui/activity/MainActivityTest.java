/*
 * Tests the tab host screen with the shadows named in the class comment. setUp resets state,
 * prepares learning data and saves role 2 with a due date 100 days ahead. It then builds the
 * activity and reads the pressed tab colour. Tab labels are found by walking the host for views
 * with the tab-text id, so the list follows child order. Tests click a label's parent to switch
 * tabs and read all shown text through StoreTests.
 */
package com.bratetor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.bratetor.MamaApplication;
import com.bratetor.R;
import com.bratetor.android.view.HorizontalListView;
import com.bratetor.event.IntChange;
import com.bratetor.huaiyun.ui.activity.SetYuchanqiActivity;
import com.bratetor.launch.TabHostShadows;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.mama.learn.LearnTests;
import com.bratetor.mama.store.StoreTests;
import com.bratetor.startup.OnboardTestSupport;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The host shadows let the TabHost embed each tab's activity, as the start does. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TabHostShadows.RealTabHost.class, TabHostShadows.RealTabSpec.class,
        TabHostShadows.NoSandboxActivities.class})
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    // The TabHost found by the platform tabhost id. Tab labels are collected from it.
    private TabHost host;
    // The colour a selected tab's label takes. Unselected labels are checked against it.
    private int pressed;

    @Before
    public void setUp() throws Exception {
        OnboardTestSupport.resetState();
        LearnTests.prepare();
        UserAccount account = UserAccount.getInstance(RuntimeEnvironment.getApplication());
        account.setRole(2);
        // Due in 100 days with the last period 180 days ago: 280 days in all, a full 40 weeks.
        account.savePregnancyInfo(new Date(System.currentTimeMillis() + 100 * 86400000L),
                new Date(System.currentTimeMillis() - 180 * 86400000L), 28);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        OnboardTestSupport.settle();
        host = (TabHost) activity.findViewById(android.R.id.tabhost);
        pressed = activity.getResources().getColor(R.color.navi_text_pressed);
    }

    /** The tab labels in the order they were added. */
    private List<TextView> tabTexts() {
        List<TextView> texts = new ArrayList<TextView>();
        collect(host, texts);
        return texts;
    }

    // Recursive walk in child order. A view with the tab-text id is collected and its children are
    // not visited.
    private static void collect(View view, List<TextView> out) {
        if (view.getId() == R.id.tvTabText) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void fourTabsAndTheChosenOneIsHighlighted() throws Exception {
        List<TextView> tabs = tabTexts();
        assertEquals(4, tabs.size());
        assertEquals("首页", tabs.get(0).getText().toString());
        assertEquals("工具", tabs.get(1).getText().toString());
        assertEquals("商城", tabs.get(2).getText().toString());
        assertEquals("我的", tabs.get(3).getText().toString());
        assertEquals(pressed, tabs.get(0).getCurrentTextColor());

        // Switching to the third tab moves the pressed colour from the first label to the third.
        host.setCurrentTab(2);
        OnboardTestSupport.settle();
        assertEquals(pressed, tabs.get(2).getCurrentTextColor());
        assertFalse(pressed == tabs.get(0).getCurrentTextColor());
    }

    @Test
    public void homeTabShowsTheWeekGuideAndTheToolTabTheToolHub() throws Exception {
        // The home countdown shows the 100 days from setUp, with its parts on separate lines.
        StoreTests.await(() -> StoreTests.shownText(activity).contains("距宝宝出生还有\n100\n天"));
        assertTrue(StoreTests.shownText(activity).contains("宝宝发育"));

        ((View) tabTexts().get(1).getParent()).performClick();
        OnboardTestSupport.settle();
        String tools = StoreTests.shownText(activity);
        assertTrue(tools, tools.contains("孕期工具") && tools.contains("数胎动"));
        // Once the tool tab is shown, the home week guide is no longer in the shown text.
        assertFalse(tools.contains("宝宝发育"));
    }

    @Test
    public void dueDateChangedWhileHomeIsHiddenIsSelectedWhenHomeShows() throws Exception {
        StoreTests.await(() -> StoreTests.shownText(activity).contains("距宝宝出生还有\n100\n天"));
        ((View) tabTexts().get(3).getParent()).performClick();
        OnboardTestSupport.settle();
        ((View) StoreTests.viewWithText(activity, "预产期").getParent()).performClick();
        // Opens the due-date setter from the My tab's due-date row while the home tab is hidden.
        SetYuchanqiActivity set = StoreTests.follow(activity, SetYuchanqiActivity.class);
        // 30 days before the due date the pregnancy is in week 35.
        ((EditText) set.findViewById(R.id.et_yuchanqi)).setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                .format(new Date(System.currentTimeMillis() + 30 * 86400000L)));
        // Saving the date posts work to the main looper. The loop runs one queued task at a time,
        // at most 1000, and the assertion fails if tasks are still queued after that.
        set.findViewById(R.id.btn_ok).performClick();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 1000 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
        assertTrue("the main looper goes idle", looper.isIdle());

        ((View) tabTexts().get(0).getParent()).performClick();
        // Back on home, the countdown now reads 30 days.
        StoreTests.await(() -> StoreTests.shownText(activity).contains("距宝宝出生还有\n30\n天"));
        HorizontalListView strip = (HorizontalListView) host.getCurrentView().findViewById(R.id.date_listview);
        // Child 35 of the week strip is taken as week 35. Its left and right edges must both lie
        // within the strip's scrolled window, so the whole entry is visible.
        View week = strip.getChildAt(35);
        assertTrue(week.getLeft() >= strip.getScrollX() && week.getRight() <= strip.getScrollX() + strip.getWidth());
    }

    @Test
    public void backTwiceLeavesToTheHomeScreen() {
        activity.onBackPressed();
        // The first back press only shows a toast. The second finishes the activity and starts an
        // intent with the home category.
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void roleChangeRebuildsTheTabsWithTheFirstChosen() throws Exception {
        // Leaves the first tab before the role change, so the check below shows the rebuild
        // selects the first tab again.
        host.setCurrentTab(3);
        EventBus.getDefault().post(new IntChange(3));
        OnboardTestSupport.settle();

        List<TextView> tabs = tabTexts();
        // The last four labels in child order are taken as the rebuilt tabs. The first is pressed
        // and the fourth is not.
        List<TextView> rebuilt = tabs.subList(tabs.size() - 4, tabs.size());
        assertEquals("首页", rebuilt.get(0).getText().toString());
        assertEquals(pressed, rebuilt.get(0).getCurrentTextColor());
        assertFalse(pressed == rebuilt.get(3).getCurrentTextColor());
        // This test destroys the controller itself before it ends.
        controller.pause().stop().destroy();
    }

    @Test
    public void pendingExitFlagClosesTheTabHost() {
        // The first activity is destroyed before the exit_app flag is put in the application
        // cache. A new MainActivity then finishes at once and removes the flag.
        controller.pause().stop().destroy();
        MamaApplication.getInstance().put("exit_app", Boolean.TRUE);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertNull(MamaApplication.getInstance().getCache("exit_app"));
    }
}
