/*
 * Checks QinggongHelper directly. It covers toLunar on known dates, the lunar year and month and
 * age derived for the chart, and the chart table's shape and some of its cells.
 */
package com.bratetor.tool.nannv.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** The lunar conversion on known dates and the chart lookup behind the Qing-palace chart guess. */
public class QinggongHelperTest {

    private final QinggongHelper helper = new QinggongHelper();

    /**
     * GregorianCalendar months start at 0, so month - 1 lets cases use calendar months. The result
     * reads as {year, month, day, leap flag}.
     */
    private int[] lunar(int year, int month, int day) {
        return helper.toLunar(new GregorianCalendar(year, month - 1, day));
    }

    @Test
    public void springFestivalsAndLeapMonths() {
        assertArrayEquals(new int[] {2024, 1, 1, 0}, lunar(2024, 2, 10));
        // The day before lunar new year 2024 is the 30th day of the 12th month of 2023.
        assertArrayEquals(new int[] {2023, 12, 30, 0}, lunar(2024, 2, 9));
        assertArrayEquals(new int[] {2000, 1, 1, 0}, lunar(2000, 2, 5));
        assertArrayEquals(new int[] {1990, 1, 1, 0}, lunar(1990, 1, 27));
        assertArrayEquals(new int[] {2023, 8, 15, 0}, lunar(2023, 9, 29));
        // 2020 had a leap 4th month starting on 23 May
        assertArrayEquals(new int[] {2020, 4, 1, 0}, lunar(2020, 4, 23));
        // Leap flag 1 tells the leap month apart from the ordinary 4th month with the same
        // numbers.
        assertArrayEquals(new int[] {2020, 4, 1, 1}, lunar(2020, 5, 23));
        // 1900-01-31 is the first day of lunar 1900.
        assertArrayEquals(new int[] {1900, 1, 1, 0}, lunar(1900, 1, 31));
    }

    @Test
    public void yearAndMonthForTheChart() {
        Calendar cal = new GregorianCalendar(2020, Calendar.JUNE, 1);
        assertEquals(2020, helper.getLunarYear(cal));
        // 1 June 2020 lies in the leap 4th month, and getLunarMonth still reports 4.
        assertEquals(4, helper.getLunarMonth(cal));
        // Age counts inclusively: 2020 - 1991 + 1 = 30.
        assertEquals(30, helper.calculateAge(1991, 2020));
    }

    @Test
    public void chartCoversAges18To45ForTwelveMonths() {
        // The 28 rows are ages 18 to 45 inclusive, each with 12 months indexed 0 to 11.
        assertEquals(28, helper.getItems().length);
        for (String[] row : helper.getItems()) {
            assertEquals(12, row.length);
        }
        assertEquals("g", helper.getBabySex(18, 0));
        assertEquals("b", helper.getBabySex(18, 1));
        // Age 30 at index 1 is g, the girl the activity test shows for conception month 2.
        assertEquals("g", helper.getBabySex(30, 1));
        // Age 30 at index 11 is b, the boy the lunar activity test shows for month 12.
        assertEquals("b", helper.getBabySex(30, 11));
        assertEquals("b", helper.getBabySex(45, 11));
    }
}
