/*
 * Tests TaidongHelper.calculateTotal and the day grouping done by
 * TaidongDatabase.loadHistoryGroups. session builds a history from a start time, a length in
 * minutes and a valid count, and at builds a time on the hour a given number of days back, so each
 * expected number follows from those inputs. The asserted numbers match the valid count divided by
 * the summed session hours, times 12.
 */
package com.bratetor.tool.taidong;

import static org.junit.Assert.assertEquals;

import com.bratetor.tool.taidong.db.TaidongDatabase;
import com.bratetor.tool.taidong.model.TaidongHistory;
import com.bratetor.tool.taidong.model.TaidongHistoryGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** The 12-hour estimate and the grouping of the history by day. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.bratetor.tool.taidong")
public class TaidongHelperTest {

    private static final long MINUTE = 60 * 1000L;

    @Before
    public void setUp() throws Exception {
        TaidongTestSupport.reset(false);
    }

    /**
     * num is one above validNum and distance is a fixed 300000, so the total and valid counts
     * differ in every history.
     */
    private static TaidongHistory session(Date begin, long minutes, int validNum) {
        TaidongHistory history = new TaidongHistory();
        history.beginTime = begin;
        history.endTime = new Date(begin.getTime() + minutes * MINUTE);
        history.num = validNum + 1;
        history.validNum = validNum;
        history.distance = 300_000L;
        return history;
    }

    /**
     * Fields below the hour are zeroed, so two times on the same day differ only by hour.
     */
    private static Date at(int daysAgo, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    @Test
    public void estimateScalesValidCountToTwelveHours() {
        Date now = at(0, 9);
        // Two one-hour sessions: (2 + 3) valid over 2 hours is 2.5 per hour, times 12 is 30.
        assertEquals(30, TaidongHelper.calculateTotal(Arrays.asList(session(now, 60, 2), session(now, 60, 3))));
        // Exactly 30 minutes weighs 0.5, so 2 valid movements count as 48.
        assertEquals(48, TaidongHelper.calculateTotal(Collections.singletonList(session(now, 30, 2))));
        // 3 valid over 1.5 hours is 2 per hour, so 24.
        assertEquals(24, TaidongHelper.calculateTotal(Arrays.asList(session(now, 60, 2), session(now, 30, 1))));
        // An empty list gives 0.
        assertEquals(0, TaidongHelper.calculateTotal(new ArrayList<TaidongHistory>()));
    }

    @Test
    public void historyIsGroupedByDayLatestFirst() {
        // Yesterday's session is inserted first and today's sessions out of time order, so the
        // asserted order comes from loading, not from insertion.
        TaidongDatabase db = new TaidongDatabase(RuntimeEnvironment.getApplication());
        db.insertHistory(session(at(1, 22), 60, 10));
        db.insertHistory(session(at(0, 9), 60, 4));
        db.insertHistory(session(at(0, 21), 30, 3));

        List<?> groups = db.loadHistoryGroups(null);
        assertEquals(2, groups.size());
        TaidongHistoryGroup today = (TaidongHistoryGroup) groups.get(0);
        assertEquals(2, today.items.size());
        // Within today the 21:00 session with 3 valid comes before the 9:00 one.
        assertEquals(3, today.items.get(0).validNum);
        // (3 + 4) valid over a weight of 1.5 gives 7 * 8 = 56.
        assertEquals(56, today.getItemCount());
        TaidongHistoryGroup yesterday = (TaidongHistoryGroup) groups.get(1);
        assertEquals(1, yesterday.items.size());
        // Yesterday's single hour with 10 valid gives 10 * 12 = 120.
        assertEquals(120, yesterday.getItemCount());
    }
}
