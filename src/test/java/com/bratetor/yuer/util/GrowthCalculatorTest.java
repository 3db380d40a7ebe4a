/*
 * JUnit tests that pin the rules of GrowthCalculator: the age in months between two dates, the
 * status label for weight, height and BMI against a table of percentile rows, the accepted input
 * ranges by age, and how numbers and day counts are written. Helpers build GrowthStandard rows and
 * BabyGrowth records by setting their fields directly. Each status case pairs a record date with a
 * baby born 2024-01-01, so the age between them picks the table row.
 */
package com.bratetor.yuer.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bratetor.yuer.model.Baby;
import com.bratetor.yuer.model.BabyGrowth;
import com.bratetor.yuer.model.GrowthStandard;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The rules behind the growth charts and the record form. */
public class GrowthCalculatorTest {

    /**
     * Parsed at midnight in the default time zone; Locale.US keeps the parse independent of the
     * device language.
     */
    private static Date date(String text) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text);
    }

    /**
     * Only the month and the p3, p25, p75 and p97 values are set; the status checks below compare
     * against these four.
     */
    private static GrowthStandard standard(int month, float p3, float p25, float p75, float p97) {
        GrowthStandard s = new GrowthStandard();
        s.month = month;
        s.p3Value = p3;
        s.p25Value = p25;
        s.p75Value = p75;
        s.p97Value = p97;
        return s;
    }

    /**
     * Tests pass 0 for the measure they do not check.
     */
    private static BabyGrowth growth(String day, float height, float weight) throws Exception {
        BabyGrowth g = new BabyGrowth();
        g.recordedAt = date(day);
        g.height = height;
        g.weight = weight;
        return g;
    }

    @Test
    public void monthsCountWholeMonthsPlusThirtyDayFractions() throws Exception {
        assertEquals(0f, GrowthCalculator.monthsBetween(date("2024-03-15"), date("2024-03-15")), 0f);
        // Expects 1 whole month plus 15/30: the 5th comes before the 20th, and 5 + 30 − 20 = 15
        // leftover days, one more than the 14 calendar days from 2024-02-20 to 2024-03-05.
        assertEquals(1.5f, GrowthCalculator.monthsBetween(date("2024-01-20"), date("2024-03-05")), 0.001f);
        assertEquals(12f, GrowthCalculator.monthsBetween(date("2024-03-15"), date("2025-03-15")), 0f);
    }

    @Test
    public void statusComparesWithThePercentilesOfTheRoundedMonth() throws Exception {
        Baby baby = new Baby();
        baby.birthday = date("2024-01-01");
        // Month 2 is taken for 1.9 months (a tenths digit of 9 rounds up), month 1 for 1.5.
        List<GrowthStandard> weights = Arrays.asList(standard(1, 3.4f, 4.1f, 4.9f, 5.8f),
                standard(2, 4.3f, 5.1f, 6.0f, 7.1f));
        // Feb 28 is 1 month 27 days, 1.9 months, so the month 2 row applies: 5.5 lies between p25
        // 5.1 and p75 6.0.
        assertEquals("正常", GrowthCalculator.getWeightStatus(weights, growth("2024-02-28", 0, 5.5f), baby));
        // Feb 16 is 1.5 months, so the month 1 row applies and 5.9 is above its p97 of 5.8; under
        // the month 2 row the same weight would sit between p25 and p75.
        assertEquals("过重", GrowthCalculator.getWeightStatus(weights, growth("2024-02-16", 0, 5.9f), baby));
        // 5.0 falls between p3 4.3 and p25 5.1, and the 4.0 on the next line is under p3.
        assertEquals("偏瘦", GrowthCalculator.getWeightStatus(weights, growth("2024-02-28", 0, 5.0f), baby));
        assertEquals("过瘦", GrowthCalculator.getWeightStatus(weights, growth("2024-02-28", 0, 4.0f), baby));
        // At about 8 months no row exists, and the status is expected to be an empty string.
        assertEquals("", GrowthCalculator.getWeightStatus(weights, growth("2024-09-01", 0, 8f), baby));

        List<GrowthStandard> heights = Arrays.asList(standard(2, 53.0f, 56.0f, 59.0f, 62.0f));
        // 60 falls between p75 59 and p97 62; the 50 on the next line is under p3 53.
        assertEquals("偏高", GrowthCalculator.getHeightStatus(heights, growth("2024-02-28", 60f, 0), baby));
        assertEquals("过矮", GrowthCalculator.getHeightStatus(heights, growth("2024-02-28", 50f, 0), baby));

        // 10 kg at 80 cm is a BMI of 15.625.
        List<GrowthStandard> bmi = Arrays.asList(standard(2, 13f, 14f, 16f, 17f));
        assertEquals("标准", GrowthCalculator.getBmiStatus(bmi, growth("2024-02-28", 80f, 10f), baby));
        // 10 kg at 70 cm is 10 / 0.49 ≈ 20.4, above p97 17.
        assertEquals("肥胖", GrowthCalculator.getBmiStatus(bmi, growth("2024-02-28", 70f, 10f), baby));
    }

    @Test
    public void rangesDependOnTheAgeBandAndEndAtSevenYears() {
        // The first argument is an age in months; at month 0, 35 cm is the lowest accepted height.
        assertTrue(GrowthCalculator.isHeightInRange(0, 35f));
        assertFalse(GrowthCalculator.isHeightInRange(0, 34.9f));
        // 95 cm is refused at 12 months but accepted at 13, so the band changes between them.
        assertFalse(GrowthCalculator.isHeightInRange(12, 95f));
        assertTrue(GrowthCalculator.isHeightInRange(13, 95f));
        // At 85 months, past seven years, even 120 cm is refused.
        assertFalse(GrowthCalculator.isHeightInRange(85, 120f));
        // 1.5 kg is accepted at 6 months but 3 kg is refused at 7, another band change; 0 kg is
        // refused at 30 months.
        assertTrue(GrowthCalculator.isWeightInRange(6, 1.5f));
        assertFalse(GrowthCalculator.isWeightInRange(7, 3f));
        assertFalse(GrowthCalculator.isWeightInRange(30, 0f));
    }

    @Test
    public void decimalsAreCutToTwoPlacesAndWholeNumbersLoseThePoint() {
        assertEquals("2", GrowthCalculator.formatDecimal(2.0f));
        assertEquals("2.50", GrowthCalculator.formatDecimal(2.5f));
        assertEquals("1.06", GrowthCalculator.formatDecimal(1.0625f));
        // 8.9f is stored a little below 8.9, yet cutting is expected to give 8.90, not 8.89.
        assertEquals("8.90", GrowthCalculator.formatDecimal(8.9f));
        assertEquals("74", GrowthCalculator.formatDecimal(74f));
        // 45 days is 6 weeks of 7 plus 3 days.
        assertEquals("6周3天", GrowthCalculator.formatWeeksAndDays(45));
        // The due date is 70 days after the second date and 210 is expected, which is 280 − 70.
        assertEquals(210, GrowthCalculator.daysUntilDue(new Date(70 * 86400000L), new Date(0)));
    }
}
