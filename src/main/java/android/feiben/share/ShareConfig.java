package android.feiben.share;

import java.util.EnumMap;
import java.util.Map;

/**
 * The app id registered for each share platform (read e.g. by BaseWXEntryActivity).
 */
public final class ShareConfig {

    private static final Map<SharePlatform, String> appIds = new EnumMap<SharePlatform, String>(SharePlatform.class);

    private ShareConfig() {
    }

    public static synchronized void setAppId(SharePlatform platform, String appId) {
        appIds.put(platform, appId);
    }

    /**
     * null when no id was set for the platform.
     */
    public static synchronized String getAppId(SharePlatform platform) {
        return appIds.get(platform);
    }
}
