/*
 * Static entry points for analytics events. Every event overload ends in track, which writes the
 * event's toString to the log. The Context parameters are used only by the page enter and leave
 * methods, which log the context's simple class name.
 */
package com.bratetor.analytics;

import android.content.Context;

import com.misalia.android.logger.Logger;

/**
 * 统计事件记录：事件与页面进出只写入日志，不上报任何服务
 */
public final class Analytics {

    private Analytics() {}

    public static void track(AnalyticsEvent event) {
        // Example: an event named share with category Button and label top logs "analytics event:
        // share[Button] {label=top}".
        Logger.info("analytics event: " + event);
    }

    public static void track(Context context, AnalyticsEvent event) {
        track(event);
    }

    public static void onEvent(AnalyticsEvent event) {
        track(event);
    }

    public static void onEvent(Context context, AnalyticsEvent event) {
        track(event);
    }

    public static void report(AnalyticsEvent event) {
        track(event);
    }

    public static void onResume(Context context) {
        // Only the simple class name is logged, so classes with the same simple name in different
        // packages log alike.
        Logger.info("analytics page resume: " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Logger.info("analytics page pause: " + context.getClass().getSimpleName());
    }
}
