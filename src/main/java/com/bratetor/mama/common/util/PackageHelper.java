package com.bratetor.mama.common.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.Calendar;
import java.util.List;

/**
 * Looks up which package or activity is in the foreground, and gives day-aligned calendars.
 */
public final class PackageHelper {

    private PackageHelper() {
    }

    /**
     * Package of the task on top, or null when the system reports none.
     */
    public static String getForegroundPackage(Context context) {
        ComponentName top = getTopComponent(context);
        return top == null ? null : top.getPackageName();
    }

    /**
     * Class name of the activity on top, or null when the system reports none.
     */
    public static String getTopActivityName(Context context) {
        ComponentName top = getTopComponent(context);
        return top == null ? null : top.getClassName();
    }

    private static ComponentName getTopComponent(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) {
            return null;
        }
        return tasks.get(0).topActivity;
    }

    /**
     * Today at 00:00:00.000.
     */
    public static Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        clearTime(calendar);
        return calendar;
    }

    public static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
