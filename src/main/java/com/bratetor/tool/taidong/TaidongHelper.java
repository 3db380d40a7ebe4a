/*
 * Static helpers for the feature. They start the float-window service with a show or hide action
 * when the float setting is on, and check whether the current time lies inside a stored begin/end
 * window. They also test whether that service is running, format a date-range label, and scale a
 * day's valid counts to a 12-hour total.
 */
package com.bratetor.tool.taidong;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.bratetor.MamaApplication;
import com.bratetor.android.util.date.DateUtils;
import com.bratetor.helper.ActivityLauncher;
import com.bratetor.tool.TaidongSettings;
import com.bratetor.tool.taidong.model.TaidongHistory;
import com.bratetor.tool.taidong.service.TaidongFloatService;

import java.util.Date;
import java.util.List;

/**
 * 胎动工具函数类
 *
 */
public final class TaidongHelper {
    private TaidongHelper() {

    }

    /**
     * 如果开启了设置中的显示浮动窗口开关则显示浮动窗口
     *
     */
    public static void showFloatWindow() {
        if (TaidongSettings.getInstance().isFloatWindow()) {
            Intent intent = new Intent(MamaApplication.getInstance(), TaidongFloatService.class);
            intent.setAction("action.taidong.SHOW");
            MamaApplication.getInstance().startService(intent);
        }
    }

    /**
     * 如果开启了设置中的显示浮动窗口开关则隐藏浮动窗口
     *
     */
    public static void hideFloatWindow() {
        // Hide is gated on the same setting as show; with the setting off, no intent is sent.
        if (TaidongSettings.getInstance().isFloatWindow()) {
            Intent intent = new Intent(MamaApplication.getInstance(), TaidongFloatService.class);
            intent.setAction("action.taidong.HIDE");
            MamaApplication.getInstance().startService(intent);
        }
    }

    public static boolean isInActivePeriod() {
        //检查当前时间是否在有效期内
        SharedPreferences pref = MamaApplication.getInstance().getSharedPreferences("tool_taidong", Context.MODE_PRIVATE);
        // Missing keys default to 0, so with no stored window the end time is 0 and the check
        // returns false.
        long beginTime = pref.getLong("tool_taidong_begin_time", 0);
        long endTime = pref.getLong("tool_taidong_end_time", 0);
        long currentTime = System.currentTimeMillis();
        // Both bounds are exclusive: a time equal to beginTime or endTime counts as outside.
        return currentTime > beginTime && currentTime < endTime;
    }

    public static boolean isFloatServiceRunning() {
        return ActivityLauncher.isServiceRunning(MamaApplication.getInstance(), TaidongFloatService.class.getName());
    }

    public static String formatDateRange(Date startDate, Date endDate) {
        String format;
        if (DateUtils.isSameDay(startDate, endDate)) {//同一天，格式MM月dd日
            format = "MM月dd日";
        } else {
            format = "yy年MM月dd日";
        }
        // Only startDate is formatted, and endDate only picks the pattern: same day gives month
        // and day, otherwise a two-digit year is added.
        return DateUtils.formatDate(startDate, format);
    }

    /**
     * 计算某天有效胎动总次数
     *
     * @return 按照当天有效记录数在12小时中的比例进行计算
     */
    public static int calculateTotal(List<TaidongHistory> histories) {
        int validSum = 0;
        float weightSum = 0;
        for (TaidongHistory history : histories) {
            weightSum += getWeight(history.beginTime, history.endTime);
            validSum += history.validNum;
        }
        // Each record adds 1 or 0.5 to weightSum, and the valid total is scaled by 12/weightSum.
        // Example: weights 1 and 0.5 with 6 valid give 12/1.5 = 8, so 6*8 = 48. An empty list
        // gives 12/0f = Infinity, and 0*Infinity is NaN, which the int cast turns into 0.
        float weight = weightSum == 12 ? 1 : (12 / (float) weightSum);
        return (int) (validSum * weight);
    }

    /**
     * 计算权重，30分钟及以下为0.5，否则为1
     */
    private static float getWeight(Date beginTime, Date endTime) {
        // Exactly 30 minutes (1,800,000 ms) counts as 0.5, since the test is strictly greater.
        return (endTime.getTime() - beginTime.getTime() > 30 * 60 * 1000) ? 1 : 0.5f;
    }
}
