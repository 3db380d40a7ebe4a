/*
 * Holds process-wide cache settings as static fields: cache directory, timeouts, maximum age in
 * milliseconds, maximum entry count and the content authority. setAuthority also derives the base
 * content URI that ApiContentProvider appends row ids to, and the provider matches URIs against
 * the authority, so it must be set before the provider is used. Only setMaxCount validates its
 * input.
 */
package com.bratetor.android.api;

import android.net.Uri;
import android.os.Environment;

import java.io.File;

public final class ApiConfig {

    private ApiConfig() {

    }

    private static File cacheDir;
    /**
     * 5 × 60 × 60 × 1000 = 18,000,000 ms, computed in int arithmetic, which fits before widening
     * to long.
     */
    private static long timeout = 5 * 60 * 60 * 1000; // Default 5 hours.
    public static long defaultTimeout = 5 * 60 * 60 * 1000; // Default 5 hours.
    /**
     * 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms, still inside int range.
     */
    private static long maxAge = 3 * 24 * 60 * 60 * 1000; // Default 3 days.
    private static int maxCount = 2000;
    private static String authority = null;
    private static Uri baseUri = null;

    static {
        // Resolved once at class load under external storage; setCacheDir replaces it.
        cacheDir = new File(Environment.getExternalStorageDirectory(), "/Example/Cache");
    }

    public static void setMaxCount(int maxCount) {
        // The bound is exclusive: 100 throws, 101 is accepted, and a rejected value leaves the old
        // one in place.
        if (maxCount <= 100) {
            throw new IllegalArgumentException("max cache must be greater than 100.");
        }

        ApiConfig.maxCount = maxCount;
    }

    public static int getMaxCount() {
        return maxCount;
    }

    public static void setTimeout(long timeout) {
        ApiConfig.timeout = timeout;
    }

    public static long getTimeout() {
        return ApiConfig.timeout;
    }

    public static void setMaxAge(long maxAge) {
        ApiConfig.maxAge = maxAge;
    }

    public static long getMaxAge() {
        return ApiConfig.maxAge;
    }

    public static void setDefaultTimeout(long defaultTimeout) {
        ApiConfig.defaultTimeout = defaultTimeout;
    }

    public static long getDefaultTimeout() {
        return ApiConfig.defaultTimeout;
    }

    public static void setCacheDir(File cacheDir) {
        ApiConfig.cacheDir = cacheDir;
    }

    public static File getCacheDir() {
        return ApiConfig.cacheDir;
    }

    public static void setAuthority(String authority) {
        ApiConfig.authority = authority;
        baseUri = Uri.parse("content://" + ApiConfig.authority + "/caches");
    }

    public static String getAuthority() {
        return ApiConfig.authority;
    }

    public static Uri getBaseUri() {
        return baseUri;
    }
}
