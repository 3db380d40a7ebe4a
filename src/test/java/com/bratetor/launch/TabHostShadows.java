package com.bratetor.launch;

import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host-side shadows that let the app's own TabHost embed its tab activities under Robolectric:
 * Robolectric's TabHost and TabSpec shadows are replaced by ones that implement nothing (the real
 * classes run), and the SDK sandbox check that LocalActivityManager reaches answers "not a sandbox
 * activity" (Robolectric's package manager can't answer it). Declared with
 * {@code @Config(shadows = {TabHostShadows.RealTabHost.class, TabHostShadows.RealTabSpec.class,
 * TabHostShadows.NoSandboxActivities.class})}.
 */
public final class TabHostShadows {

    private TabHostShadows() {
    }

    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority",
            isInAndroidSdk = false)
    public static class NoSandboxActivities {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            return false;
        }
    }
}
