/*
 * Formats, parses, shifts and compares dates with SimpleDateFormat and Calendar in the default
 * time zone. Every format and parse call builds its own SimpleDateFormat, so nothing is shared
 * between threads. The Date overloads convert to a Calendar and delegate to the Calendar versions,
 * and the long and alias methods forward to the main ones.
 */
package com.bratetor.android.util.date;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化、解析与计算。格式化 null 日期得到空串。
 */
public final class DateUtils {

    private DateUtils() {}

    public static String format(Date date, String pattern) {
        return format(date, pattern, Locale.getDefault());
    }

    public static String format(Date date, String pattern, Locale locale) {
        if (date == null) {
            return "";
        }
        // A new formatter per call is needed because SimpleDateFormat keeps mutable state and is
        // not safe to share.
        return new SimpleDateFormat(pattern, locale).format(date);
    }

    public static String format(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    /**
     * 依次尝试每个格式，整串都须匹配（不宽松解析）
     *
     * @throws ParseException 没有格式能解析时，或 str 为 null
     */
    public static Date parse(String str, String... patterns) throws ParseException {
        // A null patterns array is rejected like a null string; an empty array skips the loop and
        // ends in the final ParseException.
        if (str == null || patterns == null) {
            throw new ParseException("Date and patterns must not be null", 0);
        }
        for (String pattern : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            // Strict parsing makes out-of-range parts fail, so "2021-02-30" with "yyyy-MM-dd" does
            // not roll over to March and the next pattern is tried.
            format.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date date = format.parse(str, pos);
            // The position check rejects trailing text: "2021-01-05x" parses a date but stops at
            // index 10 of 11, so the pattern counts as failed.
            if (date != null && pos.getIndex() == str.length()) {
                return date;
            }
        }
        throw new ParseException("Unable to parse the date: " + str, -1);
    }

    public static Date parseDate(String str, String... patterns) throws ParseException {
        return parse(str, patterns);
    }

    public static Date addDays(Date date, int amount) {
        return add(date, Calendar.DAY_OF_MONTH, amount);
    }

    /**
     * Calendar.add keeps the day within the target month, so January 31 plus one month gives the
     * last day of February.
     */
    public static Date addMonths(Date date, int amount) {
        return add(date, Calendar.MONTH, amount);
    }

    /**
     * The date must not be null; Calendar.setTime would throw. The time of day is kept.
     */
    private static Date add(Date date, int field, int amount) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(field, amount);
        return c.getTime();
    }

    public static boolean isSameDay(Date a, Date b) {
        if (a == null || b == null) {
            return false;
        }
        // Both calendars use the default zone, so two instants an hour apart can still fall on
        // different days if midnight lies between them.
        Calendar ca = Calendar.getInstance();
        ca.setTime(a);
        Calendar cb = Calendar.getInstance();
        cb.setTime(b);
        return isSameDay(ca, cb);
    }

    public static boolean isSameDay(Calendar a, Calendar b) {
        // Era, year and day of year together identify the calendar day; 23:59 on one day and 00:01
        // the next give false.
        return a != null && b != null
                && a.get(Calendar.ERA) == b.get(Calendar.ERA)
                && a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 把 field 以下的字段清零，返回新的 Calendar。
     * field 为 DATE/DAY_OF_MONTH 时得到当天零点，MONTH 时得到当月一日零点。
     */
    public static Calendar truncate(Calendar date, int field) {
        // The caller's Calendar is cloned, so the argument is left unchanged.
        Calendar c = (Calendar) date.clone();
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MINUTE, 0);
        // HOUR and HOUR_OF_DAY stop here with only minutes, seconds and milliseconds cleared, e.g.
        // 14:37:12 becomes 14:00:00.
        if (field == Calendar.HOUR_OF_DAY || field == Calendar.HOUR) {
            return c;
        }
        c.set(Calendar.HOUR_OF_DAY, 0);
        // Calendar.DATE and Calendar.DAY_OF_MONTH are the same constant, so both stop here at
        // midnight.
        if (field == Calendar.DATE) {
            return c;
        }
        c.set(Calendar.DATE, 1);
        if (field == Calendar.MONTH) {
            return c;
        }
        // YEAR and every field not tested above end at January 1, 00:00 of the same year.
        c.set(Calendar.MONTH, Calendar.JANUARY);
        return c;
    }

    public static Date truncate(Date date, int field) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return truncate(c, field).getTime();
    }
}
