/*
 * Holds version and release strings as public, mutable static fields.
 */
package com.bratetor.android.easyrecyclerview;

public final class VersionInfo {
    public static String version = "0.1.3";
    public static String releaseDate = "2016-04-19";
}
