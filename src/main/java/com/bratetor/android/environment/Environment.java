/*
 * Lists the three backend environments the app can switch between; EnvironmentConfig falls back to
 * RELEASE.
 */
package com.bratetor.android.environment;

public enum Environment {
    RELEASE,

    PRERELEASE,

    TEST
}
