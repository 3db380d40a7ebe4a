/*
 * Converts between the last period date and the due date using a 280-day term adjusted by cycle
 * length, and counts pregnancy days and weeks. Day counts come from millisecond differences
 * divided by a day's length and truncated toward zero. getCurrentPregnancyWeek feeds the signed-in
 * user's data through pregnancyWeeks, and formatWeek turns its result into a label.
 * indentParagraphs indents text paragraphs for display.
 */
package com.bratetor.mama.common.util;

import android.content.Context;

import com.bratetor.android.ABApplication;
import com.bratetor.mama.common.PregnancyConstants;
import com.bratetor.mama.common.account.UserAccount;

import java.util.Calendar;
import java.util.Date;

public final class PregnancyDateUtils {

    private PregnancyDateUtils() {
    }

    public static Date getDueDate(Date lmpDate, int menstrualPeriodDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(lmpDate);

        // Nine months plus one week only approximates the term; the next line corrects the total
        // to exactly 280 days from lmpDate.
        calendar.add(Calendar.MONTH, 9);
        calendar.add(Calendar.WEEK_OF_YEAR, 1);
        // For example, if the month and week steps span 281 days, this adds -1, so the result is
        // 280 days after lmpDate.
        calendar.add(Calendar.DAY_OF_YEAR, 280 - daysBetween(lmpDate, calendar.getTime()));

        // A cycle two days longer than STANDARD_CYCLE_DAYS moves the due date two days later.
        calendar.add(Calendar.DAY_OF_YEAR, menstrualPeriodDays - PregnancyConstants.STANDARD_CYCLE_DAYS);
        return calendar.getTime();
    }

    public static Date getLmpDate(Date dueDate, int menstrualPeriodDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dueDate);

        calendar.add(Calendar.MONTH, -9);
        calendar.add(Calendar.WEEK_OF_YEAR, -1);
        // Mirrors getDueDate: after the rough step back, this sets the distance to the due date to
        // exactly 280 days.
        calendar.add(Calendar.DAY_OF_YEAR, -(280 - daysBetween(calendar.getTime(), dueDate)));

        // Undoes the cycle shift, so a longer cycle moves the last period date earlier relative to
        // a fixed due date.
        calendar.add(Calendar.DAY_OF_YEAR, -(menstrualPeriodDays - PregnancyConstants.STANDARD_CYCLE_DAYS));
        return calendar.getTime();
    }

    public static int daysBetween(Date start, Date end) {
        long diff = end.getTime() - start.getTime();
        // Truncates toward zero, so 36 hours gives 1 and minus 36 hours gives -1.
        return (int) (diff / (1000 * 60 * 60 * 24));
    }

    /**
     * Computes date minus now, so a date earlier than now gives a negative count.
     */
    public static int daysUntil(Date date, Date now) {
        long diff = date.getTime() - now.getTime();
        return (int) (diff / (1000 * 60 * 60 * 24));
    }

    public static int pregnancyDays(Date lmpDate, Date toDate, int menstrualPeriodDays) {
        long pregnancyDays = toDate.getTime() - lmpDate.getTime();
        // A longer cycle subtracts days; e.g., 20 elapsed days with a cycle three days over
        // standard gives 17, and negative results clamp to 0.
        return Math.max((int) (pregnancyDays / (1000 * 60 * 60 * 24)) + (PregnancyConstants.STANDARD_CYCLE_DAYS - menstrualPeriodDays), 0);
    }

    public static int pregnancyWeeks(Date lmpDate, Date toDate, int menstrualPeriodDays) {
        // Integer division gives completed weeks; 17 days is week 2.
        return pregnancyDays(lmpDate, toDate, menstrualPeriodDays) / 7;
    }

    public static int getCurrentPregnancyWeek() {
        Context context = ABApplication.getInstance().getApplicationContext();
        UserAccount account = UserAccount.getInstance(context);
        // Returns -1 when pregnancy data is missing; formatWeek then shows its non-numbered label.
        return account.isPregnancyInfoMissing() ? -1
                : pregnancyWeeks(account.getPregnancyBeginDate(), new Date(), account.getMenstrualPeriod());
    }

    public static String formatWeek(int week) {
        // Any week of 0 or below, including -1, gets the fixed label; 12 gives "孕12周".
        return week <= 0 ? "备孕周" : "孕" + week + "周";
    }

    public static String indentParagraphs(String text) {
        StringBuffer buffer = new StringBuffer();
        // split drops trailing empty strings, so blank lines at the end of text are lost.
        String[] paragraphs = text.split("\n");
        for (String paragraph : paragraphs) {
            if (paragraph.length() == 0) {
                buffer.append(paragraph).append("\n");
            } else if (paragraph.length() > 2 && Character.isDigit(paragraph.charAt(0)) && paragraph.charAt(1) == '、') {
                buffer.append(paragraph).append("\n");
            } else {
                buffer.append("　　").append(paragraph).append("\n");
            }
        }
        return buffer.toString();
    }


}
