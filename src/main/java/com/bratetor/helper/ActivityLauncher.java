/*
 * Static helpers that build Intents to open app screens, the system home screen and this app's
 * market page, plus ActivityManager queries and a phone number check. Every start and launch
 * overload ends in start(Context, Class, Bundle), so the rule for adding the new-task flag lives
 * in one place. The home and market launches catch ActivityNotFoundException and log it instead of
 * crashing.
 */
package com.bratetor.helper;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.misalia.android.linkrouter.LinkRouter;
import com.misalia.android.logger.Logger;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 启动页面、服务和系统界面的工具方法
 */
public final class ActivityLauncher {

    /**
     * Anchored at both ends. "13812345678" matches (1, then 3, then nine digits), while
     * "12812345678" fails on the second digit and a 12-digit string fails on length.
     */
    private static final Pattern MOBILE_NUMBER = Pattern.compile("^1[3-9]\\d{9}$");

    private ActivityLauncher() {}

    public static void start(Context context, Class<?> clazz) {
        start(context, clazz, null);
    }

    /**
     * extras 可为 null；非 Activity 的 context 会加上 FLAG_ACTIVITY_NEW_TASK
     */
    public static void start(Context context, Class<?> clazz, Bundle extras) {
        Intent intent = new Intent(context, clazz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Android rejects startActivity from a non-Activity context such as an Application unless
        // this flag is set.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * An alias of start with the same behaviour, including null extras.
     */
    public static void startWithExtras(Context context, Class<?> clazz, Bundle extras) {
        start(context, clazz, extras);
    }

    /**
     * Like start(Context, Class), with no extras.
     */
    public static void launch(Context context, Class<?> clazz) {
        start(context, clazz, null);
    }

    public static void launch(Context context, Class<?> clazz, Bundle extras) {
        start(context, clazz, extras);
    }

    /**
     * 打开首页（abmm://home）
     */
    public static void launchMainPage(Context context) {
        LinkRouter.openUri(context, "abmm://home");
    }

    /**
     * 回到系统桌面
     */
    public static void startHome(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // The flag is always added because the home screen is another app's task, whatever kind of
        // context calls this.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.warn(e, "no home activity");
        }
    }

    /**
     * 关闭当前任务中本应用的全部页面
     */
    public static void finishAll(Activity activity) {
        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity.
        activity.finishAffinity();
    }

    /**
     * 在应用市场中打开本应用的详情页，没有应用市场时什么也不做
     */
    public static void rateApp(Context context) {
        // Only installed market apps handle the market scheme; when there is none, the catch below
        // is reached.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.warn(e, "no app market installed");
        }
    }

    /**
     * 支持我们：去应用市场评分
     */
    public static void launchSupport(Context context) {
        rateApp(context);
    }

    /**
     * 当前最前面的任务所属的包名，取不到时为 null
     */
    @SuppressWarnings("deprecation")
    public static String getTopPackageName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A max of 1 asks for only the top task. On newer Android versions this deprecated call
        // reports only the caller's own tasks.
        List<ActivityManager.RunningTaskInfo> tasks = am == null ? null : am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return null;
        }
        return tasks.get(0).topActivity.getPackageName();
    }

    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service. On newer Android versions only the
        // caller's own services are listed.
        List<ActivityManager.RunningServiceInfo> services = am == null ? null : am.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                // The name must equal the fully qualified class name exactly; entries with no
                // service component are skipped.
                if (info.service != null && info.service.getClassName().equals(className)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 中国大陆手机号：1 开头、第二位 3-9、共 11 位数字
     */
    public static boolean isMobileNumber(String number) {
        // A null number gives false instead of throwing.
        return number != null && MOBILE_NUMBER.matcher(number).matches();
    }
}
