/*
 * Tests the home tab's week guide for role 2: the countdown numbers, the week strip, the
 * role-change tip, and the alerts for a past or unset due date. Each test stores a due date
 * through `LearnTests.pregnant` and builds `LearnActivity`. It then waits until the card area
 * shows the development text of the expected week, read by week id from `RemindProvider`, where
 * the id is the strip index plus one. The day counts in the comments go back 280 days from the due
 * date, so 105 days left means 175 days gone.
 */
package com.bratetor.mama.learn.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bratetor.easy.params.ParamMap;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.mama.learn.LearnTests;
import com.bratetor.mama.learn.R;
import com.bratetor.mama.learn.dao.RemindProvider;
import com.bratetor.mama.learn.model.WeekContent;
import com.bratetor.ui.activity.LearnActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The week guide of the home tab for a pregnant user (role 2). */
@RunWith(RobolectricTestRunner.class)
public class WeekHintFragmentTest {

    @Before
    public void setUp() {
        // Copies the learn databases that `week()` and the guide read.
        LearnTests.prepare();
    }

    private static WeekContent week(int id) {
        ParamMap param = new ParamMap();
        param.putParam("id", String.valueOf(id));
        return new RemindProvider(LearnTests.context()).getWeekHint(param);
    }

    private static Activity start() {
        return Robolectric.buildActivity(LearnActivity.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Waiting for one week's own development text ties the wait to that week's cards, so cards of
     * another week can't satisfy it.
     */
    private static void awaitWeek(final Activity activity, final int id) throws Exception {
        final String fayu = week(id).fayuContent;
        LearnTests.await(() -> LearnTests.shownText(activity.findViewById(R.id.week_hint_view)).contains(fayu));
    }

    @Test
    public void showsCountdownAndTheCardsOfTheCurrentWeek() throws Exception {
        // 105 days before the due date the pregnancy is 175 days old: 25 whole weeks, strip index 25.
        LearnTests.pregnant(105);
        Activity activity = start();
        awaitWeek(activity, 26);

        // The remaining days equal the offset given to `pregnant`, and the week shown is the whole
        // weeks gone: 175 / 7 = 25.
        assertEquals("105", text(activity, R.id.remain_day_txt));
        assertEquals("25", text(activity, R.id.current_week_txt));
        // With no days past the whole weeks, the day count is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.current_day_txt).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.countdown_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.role_change_tip).getVisibility());
        String cards = LearnTests.shownText(activity.findViewById(R.id.week_hint_view));
        assertTrue(cards, cards.contains("本周关注-" + week(26).guanzhuTitle));
        assertTrue(cards, cards.contains("准妈妈必读-" + week(26).mamaBiduTitle));
    }

    @Test
    public void pickingAnotherWeekLoadsItsCardsAndHidesTheCountdown() throws Exception {
        LearnTests.pregnant(105);
        Activity activity = start();
        awaitWeek(activity, 26);

        // The guide fragment is the first one in LearnActivity's support fragment manager.
        WeekHintFragment fragment = (WeekHintFragment) ((LearnActivity) activity).getSupportFragmentManager()
                .getFragments().get(0);
        // Clicking strip position 3 selects index 3, which is week id 4, so the test waits for
        // week 4's cards.
        fragment.dateList.performItemClick(null, 3, 3);
        awaitWeek(activity, 4);

        assertEquals(3, fragment.dateAdapter.getSelectedWeek());
        // Picking a week other than the current one hides the countdown.
        assertEquals(View.GONE, activity.findViewById(R.id.countdown_view).getVisibility());
    }

    @Test
    public void fromWeek39TheTipOffersTheRoleChange() throws Exception {
        // 7 days before the due date: 273 days, week 39.
        LearnTests.pregnant(7);
        Activity activity = start();
        awaitWeek(activity, 40);

        // At week 39 the tip shows, and tapping it starts the role selection screen, checked by
        // class name.
        View tip = activity.findViewById(R.id.role_change_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        tip.performClick();
        Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("com.bratetor.ui.activity.SelectRoleActivity", next.getComponent().getClassName());
    }

    @Test
    public void pastTheDueDateTheLastWeekShowsWithTheBirthAlert() throws Exception {
        // 14 days after the due date: week 42, clamped to the last strip index 40 (week id 41).
        LearnTests.pregnant(-14);
        Activity activity = start();
        awaitWeek(activity, 41);

        // Past the due date the countdown hides while both the alert text and the role tip show.
        assertEquals("宝宝应该已经出生了，快切换到育儿模式吧", text(activity, R.id.alert_txt));
        assertEquals(View.GONE, activity.findViewById(R.id.countdown_view).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.role_change_tip).getVisibility());
    }

    @Test
    public void theCountdownCountsTheDaysPastTheWholeWeeks() throws Exception {
        // 96 days before the due date: 184 days, 26 weeks and 2 days.
        LearnTests.pregnant(96);
        Activity activity = start();
        awaitWeek(activity, 27);

        assertEquals("96", text(activity, R.id.remain_day_txt));
        assertEquals("26", text(activity, R.id.current_week_txt));
        // 184 = 26 × 7 + 2, so the day count 2 shows after the week, and its leading label is
        // visible.
        assertEquals("2", text(activity, R.id.current_day_txt));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.current_day_begin_txt).getVisibility());
    }

    @Test
    public void withoutADueDateTheFirstWeekShowsWithTheSettingPrompt() throws Exception {
        // `pregnant` sets role 2 first, then the stored pregnancy info is cleared, leaving the
        // guide with no due date. It then falls back to week id 1.
        LearnTests.pregnant(100);
        UserAccount.getInstance(LearnTests.context()).clearPregnancyAndBabyInfo();
        Activity activity = start();
        awaitWeek(activity, 1);

        assertEquals("还没有设置预产期，设置后可查看孕期倒计时", text(activity, R.id.alert_txt));
        // Without a due date, `content_root` is gone while the setting prompt shows.
        assertEquals(View.GONE, activity.findViewById(R.id.content_root).getVisibility());
    }
}
