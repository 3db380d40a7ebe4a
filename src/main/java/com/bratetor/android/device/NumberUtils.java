package com.bratetor.android.device;

/**
 * 数字解析，解析失败时返回给定的默认值
 */
public final class NumberUtils {

    private NumberUtils() {}

    public static int parseInt(String s, int defaultValue) {
        if (s == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int toInt(String s, int defaultValue) {
        return parseInt(s, defaultValue);
    }

    public static float parseFloat(String s, float defaultValue) {
        if (s == null) {
            return defaultValue;
        }
        try {
            return Float.parseFloat(s.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
