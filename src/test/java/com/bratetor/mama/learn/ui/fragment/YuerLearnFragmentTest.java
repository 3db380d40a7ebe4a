/*
 * Drives the parent's day guide in a Robolectric LearnActivity and checks the screen against what
 * LearnProvider returns for the same day. Each test sets the baby's age and sex through
 * LearnTests.parent, builds the activity, then waits until the development text matches the
 * provider's text for the expected day, because the screen fills in after setup returns. Expected
 * heights, weights and titles are read from the provider rather than written out, so the
 * assertions follow whatever the day data holds. setUp zeroes the stored last-tap time of the
 * correction prompt before each test.
 */
package com.bratetor.mama.learn.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bratetor.android.device.PrefStore;
import com.bratetor.easy.params.ParamMap;
import com.bratetor.mama.learn.LearnTests;
import com.bratetor.mama.learn.R;
import com.bratetor.mama.learn.dao.LearnProvider;
import com.bratetor.mama.learn.model.WeekHintInfo;
import com.bratetor.ui.activity.LearnActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The day guide of the home tab for a parent (role 3). */
@RunWith(RobolectricTestRunner.class)
public class YuerLearnFragmentTest {

    private Activity activity;

    @Before
    public void setUp() {
        LearnTests.prepare();
        // Zero stands for "never tapped"; the last test relies on a tap raising this value above
        // zero and the prompt then staying hidden.
        PrefStore.getInstance(LearnTests.context()).putLong("yuer_learn_info_correct_alert_latest_click_time", 0L);
    }

    /**
     * Queries the provider with the parent role and the given day number; days count from 1, so a
     * baby born 10 days ago is day 11, as the first test shows.
     */
    private static WeekHintInfo day(int day) {
        ParamMap param = new ParamMap();
        param.putParam("role", "3");
        param.putParam("day", String.valueOf(day));
        return new LearnProvider(LearnTests.context()).getLearn(param);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void start(int daysSinceBirth, String sex) {
        LearnTests.parent(daysSinceBirth, sex);
        activity = Robolectric.buildActivity(LearnActivity.class).setup().get();
    }

    /**
     * The development text differs from day to day, so it marks which day the screen has finished
     * showing; asserting before it matches could read the previous day's views.
     */
    private void awaitDay(final int day) throws Exception {
        final String fayu = day(day).getFayu();
        LearnTests.await(() -> text(R.id.fayu_text).equals(fayu));
    }

    @Test
    public void showsTheBabysDayWithReferenceSizesArticlesAndIllness() throws Exception {
        // born 10 days ago: day 11, the second week
        start(10, "F");
        awaitDay(11);

        WeekHintInfo info = day(11);
        assertEquals("11天", text(R.id.age_text));
        assertEquals("宝宝第2周，记录生长发育", text(R.id.growth_text));
        assertEquals(info.getGirlHeight(), text(R.id.height_text));
        assertEquals(info.getGirlWeight(), text(R.id.weight_text));
        String page = LearnTests.shownText(activity.getWindow().getDecorView());
        assertTrue(page.contains(info.getBiduTitle1()) && page.contains(info.getBiduTitle2())
                && page.contains(info.getBiduTitle3()) && page.contains(info.getJibingTitle()));
        assertEquals("宝宝信息有误？点此修改", text(R.id.baby_info_alert));
    }

    @Test
    public void previousAndNextStepOneDayWithinTheFirstYear() throws Exception {
        // Born 0 days ago gives day 1, the first day, where the previous button is hidden.
        start(0, "M");
        awaitDay(1);
        assertEquals(View.GONE, activity.findViewById(R.id.btn_previous).getVisibility());
        assertEquals(day(1).getBoyHeight(), text(R.id.height_text));

        // Next and previous each move one day, 1 to 2 and back to 1, and the age label follows
        // each step.
        activity.findViewById(R.id.btn_next).performClick();
        awaitDay(2);
        assertEquals("2天", text(R.id.age_text));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_previous).getVisibility());

        activity.findViewById(R.id.btn_previous).performClick();
        awaitDay(1);
        assertEquals("1天", text(R.id.age_text));
    }

    @Test
    public void aBabyOlderThanOneYearStopsAtTheFirstBirthday() throws Exception {
        // 800 days is past the first year, so the guide stops at the first birthday: the age reads
        // "1岁" and the next button is hidden.
        start(800, "M");
        LearnTests.await(() -> text(R.id.fayu_text).contains("满一岁啦"));
        assertEquals("1岁", text(R.id.age_text));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_next).getVisibility());
    }

    @Test
    public void theGrowthRowAndTheBannerOpenTheirPages() throws Exception {
        start(10, "F");
        awaitDay(11);

        activity.findViewById(R.id.growth_view).performClick();
        Intent growth = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.bratetor.yuer.ui.activity.BabyGrowthActivity", growth.getComponent().getClassName());

        activity.findViewById(R.id.baby_info_alert).performClick();
        Intent babyInfo = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.bratetor.yuer.ui.activity.SetBabyInfoActivity", babyInfo.getComponent().getClassName());
        // The tap's time is stored in the background, so the test waits for the stored value to
        // turn positive before building a second activity that reads it.
        LearnTests.await(() -> PrefStore.getInstance(LearnTests.context())
                .getLong2("yuer_learn_info_correct_alert_latest_click_time", 0L) > 0);

        // within 20 days of the tap the prompt stays hidden
        activity = Robolectric.buildActivity(LearnActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.baby_info_alert).getVisibility());
    }
}
