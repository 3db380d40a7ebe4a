/*
 * Opens links either through the app's link router with the in-app browser page as fallback, or
 * through the system browser with that same routing as fallback. The two methods form a chain:
 * openBrowser falls back to openLink, and openLink never calls openBrowser.
 */
package com.bratetor.mama.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bratetor.android.device.StringUtils;
import com.bratetor.mama.common.PageRouter;
import com.misalia.android.linkrouter.LinkRouter;

public class LinkUtils {

    /**
     * 打开一个链接， 将自动根据链接进行配置
     */
    public static void openLink(final Context context, String title, final String link) {
        if (StringUtils.isNotEmpty(link)) {
            // openUri returning false means no route matched, so the link opens in the app's
            // browser page with the given title.
            if (!LinkRouter.openUri(context, link)) {
                PageRouter.openBrowser(context, title, link);
            }
        }
    }

    /**
     * 打开一个链接， 在系统浏览器中打开（需要浏览器打开）
     */
    public static void openBrowser(final Context context, String title, final String link) {
        // Uri.parse does not validate, so a malformed link only fails when the activity start is
        // attempted.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // Any exception from startActivity, such as no app handling ACTION_VIEW, falls back to
            // in-app routing; an empty link then does nothing.
            openLink(context, title, link);
        }
    }
}
