/*
 * Build constants for the Xiaomi plugin.
 */
package com.misalia.android.easyupdate.plugin.xiaomi;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class XiaomiBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.misalia.android.easyupdate.plugin.xiaomi";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    /**
     * VERSION_CODE 2 and VERSION_NAME 1.0.1 describe this plugin build and are separate from
     * VersionInfo.version in the core package.
     */
    public static final int VERSION_CODE = 2;
    public static final String VERSION_NAME = "1.0.1";
}
