/*
 * Tests the week detail screen. A tap on a week card in the learn guide opens a given week and
 * section, and the fragment's pull listener steps through the sections and across weeks. Each test
 * builds the detail activity from a card intent made by `LearnNavigator` and takes the fragment
 * from the support fragment manager. It wraps the fragment in a fresh
 * `WeekHintDetailRefreshListener`, then compares title and content with the week rows read from
 * `RemindProvider`. The fragment's week index starts at 0 while week ids start at 1, so week id 13
 * sits at index 12.
 */
package com.bratetor.mama.learn.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bratetor.easy.params.ParamMap;
import com.bratetor.mama.learn.LearnNavigator;
import com.bratetor.mama.learn.LearnTests;
import com.bratetor.mama.learn.R;
import com.bratetor.mama.learn.dao.RemindProvider;
import com.bratetor.mama.learn.model.WeekContent;
import com.bratetor.mama.learn.ui.activity.WeekHintDetailActivity;
import com.bratetor.ui.activity.LearnActivity;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A week card opens its section; pulling steps through the sections and the weeks. */
@RunWith(RobolectricTestRunner.class)
public class WeekHintDetailFragmentTest {

    /**
     * These fields are set by `open` and replaced on each call, so a test that opens twice acts on
     * the second screen.
     */
    private Activity activity;
    private WeekHintDetailFragment fragment;
    private WeekHintDetailRefreshListener pull;
    private PullToRefreshScrollView refreshView;

    @Before
    public void setUp() {
        // Copies the learn databases that `week()` reads. `prepare` fails the test if the copy did
        // not happen.
        LearnTests.prepare();
    }

    private static WeekContent week(int id) {
        // The provider looks a week up by its id, passed as a string parameter.
        ParamMap param = new ParamMap();
        param.putParam("id", String.valueOf(id));
        return new RemindProvider(LearnTests.context()).getWeekHint(param);
    }

    private void open(Intent intent) {
        activity = Robolectric.buildActivity(WeekHintDetailActivity.class, intent).setup().get();
        fragment = (WeekHintDetailFragment) ((WeekHintDetailActivity) activity).getSupportFragmentManager()
                .getFragments().get(0);
        refreshView = (PullToRefreshScrollView) activity.findViewById(R.id.pull_refresh_scrollview);
        // The listener wraps the fragment directly, so tests call its pull callbacks without a
        // real gesture on the scroll view.
        pull = new WeekHintDetailRefreshListener(fragment);
    }

    /** The intent a tap on a card of the given week and section starts. */
    private Intent cardIntent(int weekId, int type) {
        // A plain built Activity is the start point, so the started intent is read from that
        // activity's shadow.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LearnNavigator.open(from, type, week(weekId));
        return shadowOf(from).getNextStartedActivity();
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.content_title_text)).getText().toString();
    }

    private String content() {
        return ((TextView) activity.findViewById(R.id.content_text)).getText().toString();
    }

    @Test
    public void tappingACardOpensItsSection() throws Exception {
        // 105 days to the due date makes the guide show week id 26, the same numbers
        // WeekHintFragmentTest works through.
        LearnTests.pregnant(105);
        Activity guide = Robolectric.buildActivity(LearnActivity.class).setup().get();
        // The card text arrives from a background load, so the test waits for the current week's
        // title before tapping.
        LearnTests.await(() -> LearnTests.shownText(guide.findViewById(R.id.guanzhu_hint)).contains(week(26).guanzhuTitle));
        guide.findViewById(R.id.guanzhu_hint).performClick();
        Intent intent = shadowOf(guide.getApplication()).getNextStartedActivity();
        assertEquals(WeekHintDetailActivity.class.getName(), intent.getComponent().getClassName());

        open(intent);
        assertEquals("本周关注-" + week(26).guanzhuTitle, title());
        assertTrue(content(), content().contains(week(26).guanzhuContent));
    }

    @Test
    public void pullingUpStepsToTheNextSectionThenToTheNextWeek() throws Exception {
        // Section type 5 opens with the 营养饮食 title. One pull up moves to 胎教 in the same week. A
        // second pull passes the last section into week id 13, whose first section is 宝宝发育.
        open(cardIntent(12, 5));
        assertEquals("营养饮食-" + week(12).yingyangTitle, title());

        pull.onPullUpToRefresh(refreshView);
        assertEquals("胎教", title());
        assertTrue(content().contains(week(12).taijiaoContent));

        pull.onPullUpToRefresh(refreshView);
        // Moving to another week loads in the background, so the test waits for the index. Staying
        // inside a week needs no wait.
        LearnTests.await(() -> fragment.getWeekIndex() == 12);
        assertEquals("宝宝发育", title());
        assertTrue(content().contains(week(13).fayuContent));
    }

    @Test
    public void pullingDownFromTheFirstSectionOpensTheLastSectionOfThePreviousWeek() throws Exception {
        // Type 0 is the first section, 宝宝发育. Pulling down therefore leaves week id 12 for week id
        // 11 at index 10 and opens that week's last section, 胎教.
        open(cardIntent(12, 0));
        pull.onPullDownToRefresh(refreshView);
        LearnTests.await(() -> fragment.getWeekIndex() == 10);
        assertEquals("胎教", title());
        assertTrue(content().contains(week(11).taijiaoContent));
    }

    @Test
    public void theFirstAndLastSectionsStayAtTheEnds() throws Exception {
        open(cardIntent(1, 0));
        pull.onPullDownToRefresh(refreshView);
        // An always-true check still idles the main looper once, letting posted work run before
        // the asserts.
        LearnTests.await(() -> true);
        // Week id 1 is index 0, the first week. Pulling down keeps the same week and section and
        // shows the first-page hint instead.
        assertEquals(0, fragment.getWeekIndex());
        assertEquals("宝宝发育", title());
        assertTrue(LearnTests.shownText(refreshView).contains("已经是第一篇了"));

        open(cardIntent(41, 6));
        pull.onPullUpToRefresh(refreshView);
        LearnTests.await(() -> true);
        // Week id 41 is index 40, the last week. Pulling up from its last section stays put and
        // shows the last-page hint.
        assertEquals(40, fragment.getWeekIndex());
        assertEquals("胎教", title());
        assertTrue(LearnTests.shownText(refreshView).contains("已经是最后一篇了"));
    }
}
