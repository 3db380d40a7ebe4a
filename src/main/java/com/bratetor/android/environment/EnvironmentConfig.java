/*
 * Holds process-wide connection settings in static fields. The server URL, API key and access
 * token live only in memory. The selected Environment is also written to PrefStore under
 * "_ENVIRONMENT_" so it survives restarts. getEnvironment resolves it lazily: the cached field
 * first, then the stored name, then RELEASE.
 */
package com.bratetor.android.environment;

import com.bratetor.android.ABApplication;
import com.bratetor.android.device.PrefStore;
import com.bratetor.android.device.StringUtils;

public class EnvironmentConfig {

    private static String serverUrl;
    private static String apiKey;
    private static String accessToken;
    private static Environment environment;

    public static String getServerUrl() {
        return serverUrl;
    }

    public static void setServerUrl(String serverUrl) {
        EnvironmentConfig.serverUrl = serverUrl;
    }

    public static String getReleaseServerUrl() {
        return serverUrl;
    }

    public static String getPrereleaseServerUrl() {
        return serverUrl;
    }

    public static String getApiKey() {
        return apiKey;
    }

    public static void setApiKey(String apiKey) {
        EnvironmentConfig.apiKey = apiKey;
    }

    public static String getAccessToken() {
        return accessToken;
    }

    public static void setAccessToken(String accessToken) {
        EnvironmentConfig.accessToken = accessToken;
    }

    public static void setEnvironment(Environment env) {
        EnvironmentConfig.environment = env;
        // The enum's name is saved asynchronously; env must be non-null because name() is called
        // on it.
        PrefStore.getInstance(ABApplication.getInstance().getApplicationContext()).putStringAsync("_ENVIRONMENT_", env.name());
    }

    public static Environment getEnvironment() {
        if (environment != null) {
            return environment;
        }
        try {
            String env = PrefStore.getInstance(ABApplication.getInstance().getApplicationContext()).getString("_ENVIRONMENT_", null);
            if (StringUtils.isNotEmpty(env)) {
                // valueOf turns the stored name back into the enum; an unknown name throws, is
                // ignored, and leads to the RELEASE fallback.
                environment = Environment.valueOf(env);
            }
        } catch (Exception e) {

        }
        // The resolved value is cached, so the preference is read at most once per process unless
        // setEnvironment replaces the value.
        if (environment == null) {
            environment = Environment.RELEASE;
        }
        return environment;
    }
}
