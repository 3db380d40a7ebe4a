package com.bratetor.android.device;

import java.util.Collection;
import java.util.Iterator;

/**
 * 字符串工具类。null 与空串按空处理。
 */
public final class StringUtils {

    private StringUtils() {}

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /**
     * 只含空白字符的串也算空
     */
    public static boolean isBlank(CharSequence s) {
        if (s == null) {
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence s) {
        return !isBlank(s);
    }

    /**
     * 两个 null 相等
     */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isEquals(String a, String b) {
        return isEqual(a, b);
    }

    public static boolean equals(String a, String b) {
        return isEqual(a, b);
    }

    public static boolean matches(String a, String b) {
        return isEqual(a, b);
    }

    public static boolean isSamePackage(String a, String b) {
        return a != null && isEqual(a, b);
    }

    public static boolean contains(String s, String part) {
        return s != null && part != null && s.contains(part);
    }

    public static boolean endsWith(String s, String suffix) {
        return s != null && suffix != null && s.endsWith(suffix);
    }

    public static boolean startsWithIgnoreCase(String s, String prefix) {
        return s != null && prefix != null && s.regionMatches(true, 0, prefix, 0, prefix.length());
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * null 返回 null
     */
    public static String trim(String s) {
        return s == null ? null : s.trim();
    }

    /**
     * null 变为空串，并去掉首尾空白
     */
    public static String normalize(String s) {
        return s == null ? "" : s.trim();
    }

    /**
     * 去掉 HTML 标签，把连续空白合为一个空格
     */
    public static String sanitize(String s) {
        if (s == null) {
            return "";
        }
        return s.replaceAll("<[^>]*>", "").replaceAll("\\s+", " ").trim();
    }

    public static String join(Collection<?> items, String separator) {
        StringBuilder sb = new StringBuilder();
        if (items != null) {
            for (Iterator<?> it = items.iterator(); it.hasNext(); ) {
                sb.append(it.next());
                if (it.hasNext()) {
                    sb.append(separator);
                }
            }
        }
        return sb.toString();
    }

    public static String join(Object[] items, String separator) {
        return items == null ? "" : join(java.util.Arrays.asList(items), separator);
    }
}
