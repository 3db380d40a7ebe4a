/*
 * Tests the pregnancy-week reminder list under Robolectric. Each test starts from reset onboarding
 * state and a freshly initialised reminder provider, then opens the list through open(). One test
 * saves a due date and checks which week headers end up in the shown text. The other leaves the
 * due date unset, checks the start of the list and follows a tap into the reminder detail screen.
 */
package com.bratetor.tool.yunqiremind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.mama.common.util.PregnancyDateUtils;
import com.bratetor.mama.learn.dao.RemindProvider;
import com.bratetor.mama.store.StoreTests;
import com.bratetor.startup.OnboardTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/** The reminders by pregnancy week, opened at the current week, and a reminder's advice. */
@RunWith(RobolectricTestRunner.class)
public class YunqiRemindActivityTest {

    @Before
    public void setUp() throws Exception {
        OnboardTestSupport.resetState();
        // The provider is initialised before any screen is built, so the list has reminders to
        // load.
        new RemindProvider(RuntimeEnvironment.getApplication()).initialize();
    }

    /**
     * Builds and sets up the activity. It then waits until some shown text contains 孕, so the list
     * has been filled before the caller reads it. Finally it lets queued work settle.
     */
    private static YunqiRemindActivity open() throws Exception {
        YunqiRemindActivity activity = Robolectric.buildActivity(YunqiRemindActivity.class).setup().get();
        StoreTests.await(() -> StoreTests.shownText(activity).contains("孕"));
        OnboardTestSupport.settle();
        return activity;
    }

    @Test
    public void opensAtTheCurrentWeek() throws Exception {
        // due in 70 days: 30 weeks done, so the list scrolls to the 孕30周 header
        Date due = new Date(System.currentTimeMillis() + 70L * 86400000L);
        // The last menstrual date is derived from the due date with the same 28 that is saved
        // alongside it, so the stored dates agree.
        UserAccount.getInstance(RuntimeEnvironment.getApplication())
                .savePregnancyInfo(due, PregnancyDateUtils.getLmpDate(due, 28), 28);
        String text = StoreTests.shownText(open());
        assertTrue(text, text.contains("孕30周"));
        // The first entry is no longer in the shown text once the list has moved to the current
        // week.
        assertFalse(text, text.contains("孕前检查"));
    }

    @Test
    public void withoutADueDateTheListStaysAtTheStartAndATapShowsTheAdvice() throws Exception {
        YunqiRemindActivity activity = open();
        String text = StoreTests.shownText(activity);
        // With no saved due date, the first period and its highlighted entry are shown. A later
        // week such as 30 is not.
        assertTrue(text, text.contains("备孕期") && text.contains("孕前检查") && text.contains("重点"));
        assertFalse(text, text.contains("孕30周"));

        ((View) StoreTests.viewWithText(activity, "孕前检查").getParent()).performClick();
        // Picks up the activity that the tap on the entry's row started and builds it.
        YunqiRemindDetailActivity detail = StoreTests.follow(activity, YunqiRemindDetailActivity.class);
        StoreTests.await(() -> StoreTests.shownText(detail).contains("夫妻双方都应做一次孕前检查"));
        // The detail title is the period name the tapped entry belongs to, not the entry's own
        // title.
        assertEquals("备孕期", detail.getTitleBar().getTitleView().getText().toString());
    }
}
