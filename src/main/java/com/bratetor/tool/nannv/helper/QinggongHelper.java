/*
 * Converts a Gregorian date to a lunar year, month and day. It counts days from lunar new year
 * 1900 and walks whole years and then months, taking their lengths from the bits of LUNAR_INFO.
 * Separately, it looks up a one-letter sex in CHART by the mother's nominal age and a month
 * column. getItems builds the grid once and caches it in the instance, and getBabySex reads
 * through it.
 */
package com.bratetor.tool.nannv.helper;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * 清宫表：农历年份、月份换算与生男生女查表。
 * 表中每行对应受孕时母亲的虚岁（18 到 45 岁），每列对应受孕的农历月份（1 到 12 月），
 * "b" 为男，"g" 为女。
 */
public class QinggongHelper {

    /**
     * getBabySex subtracts MIN_AGE to find the row, so age 18 is row 0 and age 45 is row 27 of
     * CHART's 28 rows.
     */
    public static final int MIN_AGE = 18;

    public static final int MAX_AGE = 45;

    /**
     * getItems reads the first 12 characters of each string, so every string must have at least
     * 12.
     */
    private static final String[] CHART = {
            "gbgbbbbbbbbb", // 18
            "bgbggbbbbbgg", // 19
            "gbgbbbbbbgbb", // 20
            "bggggggggggg", // 21
            "gbbgbggbgggg", // 22
            "bbbgbbgggbbg", // 23
            "bgbbgbbggggg", // 24
            "gbbggbbbbbbb", // 25
            "bgbggbgbgggg", // 26
            "gbgbggbbbbgb", // 27
            "bgbgggbbbbgg", // 28
            "gbggbbbbbggg", // 29
            "bgggggggggbb", // 30
            "bgbggggggggb", // 31
            "bgbggggggggb", // 32
            "gbgbgggbgggb", // 33
            "bgbgggggggbb", // 34
            "bbgbgggbggbb", // 35
            "gbbgbgggbbbb", // 36
            "bggbgbgbgbgb", // 37
            "gbbgbgbgbgbg", // 38
            "bgbbbggbgbgg", // 39
            "gbgbgbbgbgbg", // 40
            "bgbgbgbbgbgb", // 41
            "gbgbgbgbbgbg", // 42
            "bgbgbgbgbbbb", // 43
            "bbgbbbgbgbgg", // 44
            "gbbgggbgbgbb"  // 45
    };

    /**
     * 农历 1900 到 2100 年的月份数据：低 4 位为闰月月份（0 表示无闰月），
     * 第 15 位到第 4 位依次表示 1 到 12 月是否为大月（30 天），第 16 位表示闰月是否为大月。
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8,0x04ae0,0x0a570,0x054d5,0x0d260,0x0d950,0x16554,0x056a0,0x09ad0,0x055d2,
            0x04ae0,0x0a5b6,0x0a4d0,0x0d250,0x1d255,0x0b540,0x0d6a0,0x18da3,0x095b0,0x14977,
            0x04970,0x0a4b0,0x1b0b6,0x06a50,0x06d40,0x1ab54,0x02b60,0x09570,0x052f2,0x04970,
            0x06566,0x0d4a0,0x0ea50,0x16a95,0x05ad0,0x02b60,0x186e3,0x092e0,0x1c8d7,0x0c950,
            0x0d4a0,0x1d8a6,0x0b550,0x056a0,0x1a5b4,0x025d0,0x092d0,0x0d2b2,0x0a950,0x0b557,
            0x06ca0,0x0b550,0x15355,0x04db0,0x025b0,0x18573,0x052b0,0x0a9a8,0x0e950,0x06aa0,
            0x0aea6,0x0ab50,0x04b60,0x0aae4,0x0a570,0x05260,0x0f263,0x0d950,0x05b57,0x056a0,
            0x096d0,0x04dd5,0x04ad0,0x0a4d0,0x0d4d4,0x0d250,0x0d558,0x0b540,0x0b6a0,0x195a6,
            0x095b0,0x049b0,0x0a974,0x0a4b0,0x0b27a,0x06a50,0x06d40,0x1ad47,0x0ab60,0x09570,
            0x04af5,0x04970,0x064b0,0x074a3,0x0ea50,0x06b58,0x05ac0,0x0ab60,0x096e5,0x092e0,
            0x0c960,0x0d954,0x0d4a0,0x0da50,0x07552,0x056a0,0x0abb7,0x025d0,0x092d0,0x0cab5,
            0x0a950,0x0b4a0,0x0bca4,0x0ad50,0x055d9,0x04ba0,0x0a5b0,0x15176,0x05270,0x0a930,
            0x07954,0x06aa0,0x0ad50,0x05b52,0x04b60,0x0a6e6,0x0a4f0,0x05260,0x0ea65,0x0d520,
            0x0daa0,0x076a3,0x096d0,0x04afb,0x04ad0,0x0a4d0,0x1d0b6,0x0d250,0x0d520,0x0dd45,
            0x0b5a0,0x056d0,0x055b2,0x049b0,0x0a577,0x0a4b0,0x0aa50,0x1b255,0x06d20,0x0ada0,
            0x14b63,0x09370,0x049f8,0x04970,0x064b0,0x168a6,0x0ea50,0x06b20,0x1a6c4,0x0aae0,
            0x092e0,0x0d2e3,0x0c960,0x0d557,0x0d4a0,0x0da50,0x05d55,0x056a0,0x0a6d0,0x055d4,
            0x092d0,0x0a9b8,0x0a950,0x0b4a0,0x0b6a6,0x0ad50,0x055a0,0x0aba4,0x0a5b0,0x052b0,
            0x0b273,0x06930,0x07337,0x06aa0,0x0ad50,0x14b55,0x04b60,0x0a570,0x054e4,0x0d160,
            0x0e968,0x0d520,0x0daa0,0x16aa6,0x056d0,0x04ae0,0x0a9d4,0x0a2d0,0x0d150,0x0f252,
            0x0d520
    };

    /**
     * LUNAR_INFO[i] describes lunar year 1900 + i, so every helper indexes with year - FIRST_YEAR.
     */
    private static final int FIRST_YEAR = 1900;

    /** 农历 1900 年正月初一，即公历 1900 年 1 月 31 日 */
    private static final long BASE_DAY = epochDay(1900, 1, 31);

    /**
     * Built on the first getItems call and reused after that.
     */
    private String[][] items;

    /**
     * 每行为一个年龄的 12 个月份。
     */
    public String[][] getItems() {
        // Later calls return the same array, so a caller that changes an entry changes it for
        // every later lookup on this instance.
        if (items == null) {
            items = new String[CHART.length][12];
            for (int i = 0; i < CHART.length; i++) {
                for (int j = 0; j < 12; j++) {
                    items[i][j] = String.valueOf(CHART[i].charAt(j));
                }
            }
        }
        return items;
    }

    /**
     * 受孕时的虚岁：出生那年算 1 岁。
     */
    public int calculateAge(int birthdayYear, int huaiyunYear) {
        // For example, born 1990 and conceived 2020 gives 2020 - 1990 + 1 = 31.
        return huaiyunYear - birthdayYear + 1;
    }

    /**
     * @param age   虚岁，18 到 45
     * @param month 受孕月份，从 0 开始
     * @return "b" 男 或 "g" 女
     */
    public String getBabySex(int age, int month) {
        // An age outside 18 to 45 or a month outside 0 to 11 throws
        // ArrayIndexOutOfBoundsException. For example, age 30 with month 0 reads row 12, first
        // column.
        return getItems()[age - MIN_AGE][month];
    }

    public int getLunarYear(Calendar cal) {
        // Each getter converts the whole date again, so call toLunar once when more than one field
        // is needed.
        return toLunar(cal)[0];
    }

    /**
     * 农历月份，1 到 12；闰月按所闰的月份计。
     */
    public int getLunarMonth(Calendar cal) {
        return toLunar(cal)[1];
    }

    /**
     * 公历日期转农历，返回 {年, 月, 日, 是否闰月(1/0)}。超出表的范围时返回公历的年月日。
     */
    public int[] toLunar(Calendar cal) {
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // Both days are UTC midnights, so the time of day and daylight saving cannot shift the
        // count.
        long offset = epochDay(year, month, day) - BASE_DAY;
        // This covers dates before lunar new year 1900, which is 31 January 1900.
        if (offset < 0) {
            return new int[] { year, month, day, 0 };
        }

        int lunarYear = FIRST_YEAR;
        // Whole lunar years are taken off while the remaining offset is at least that year's
        // length. An offset smaller than lunar 1900's length stops at once with year 1900.
        while (lunarYear - FIRST_YEAR < LUNAR_INFO.length && offset >= yearDays(lunarYear)) {
            offset -= yearDays(lunarYear);
            lunarYear++;
        }
        // The loop stopped because the table ran out, not because the year was found, so the
        // Gregorian fields are returned.
        if (lunarYear - FIRST_YEAR >= LUNAR_INFO.length) {
            return new int[] { year, month, day, 0 };
        }

        int leap = leapMonth(lunarYear);
        int lunarMonth = 1;
        boolean isLeap = false;
        // Months are walked in order. After the leap month's normal copy, its leap copy is tried,
        // so a date inside the leap month keeps that month's number with the leap flag set to 1.
        while (true) {
            int days = monthDays(lunarYear, lunarMonth);
            if (offset < days) {
                break;
            }
            offset -= days;
            if (lunarMonth == leap) {
                days = leapDays(lunarYear);
                if (offset < days) {
                    isLeap = true;
                    break;
                }
                offset -= days;
            }
            lunarMonth++;
        }
        // The offset is now zero-based within the month, hence the +1: offset 0 is day 1.
        return new int[] { lunarYear, lunarMonth, (int) offset + 1, isLeap ? 1 : 0 };
    }

    private static int yearDays(int year) {
        // 348 is 12 months of 29 days. Each set bit from 0x8000 down to 0x10 (12 bits, months 1 to
        // 12) adds the 30th day of a big month, and then the leap month's days are added.
        int sum = 348;
        for (int bit = 0x8000; bit > 0x8; bit >>= 1) {
            if ((LUNAR_INFO[year - FIRST_YEAR] & bit) != 0) {
                sum++;
            }
        }
        return sum + leapDays(year);
    }

    private static int leapMonth(int year) {
        // The low 4 bits give the leap month's number; 0 means the year has none.
        return LUNAR_INFO[year - FIRST_YEAR] & 0xf;
    }

    private static int leapDays(int year) {
        if (leapMonth(year) == 0) {
            return 0;
        }
        // Bit 0x10000 chooses 30 or 29 days for the leap month.
        return (LUNAR_INFO[year - FIRST_YEAR] & 0x10000) != 0 ? 30 : 29;
    }

    private static int monthDays(int year, int month) {
        // Month 1 tests 0x10000 >> 1 = 0x8000 and month 12 tests 0x10; toLunar only calls this
        // with months 1 to 12.
        return (LUNAR_INFO[year - FIRST_YEAR] & (0x10000 >> month)) != 0 ? 30 : 29;
    }

    private static long epochDay(int year, int month, int day) {
        GregorianCalendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        // clear zeroes every time field, so the millis are an exact multiple of one day.
        utc.clear();
        utc.set(year, month - 1, day);
        // Dividing by 86,400,000 ms gives whole days since the Unix epoch. The result is exact
        // even for negative millis before the epoch, because the time is midnight UTC.
        return utc.getTimeInMillis() / (24L * 60 * 60 * 1000);
    }
}
