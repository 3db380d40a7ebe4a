/*
 * Opens app pages by packing arguments into a fresh Bundle and passing it, with a target URI from
 * UriConstants, to LinkRouter.openUri. No state is kept between calls, and the private constructor
 * keeps the class static-only.
 */
package com.bratetor.mama.common;

import android.content.Context;
import android.os.Bundle;

import com.misalia.android.linkrouter.LinkRouter;

public final class PageRouter {

    private PageRouter(){}

    public static void openBrowser(Context context, String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(IntentExtras.extraTitle, title);
        bundle.putString(IntentExtras.extraData, url);
        LinkRouter.openUri(context, UriConstants.browserUri, bundle);
    }
    /**
     * Besides the title and url that openBrowser also sends, adds a conversion flag, item id and
     * shop type under literal keys, which the receiving page must read with exactly this spelling.
     */
    public static void openStoreBrowser(Context context, String title, String url, boolean needConvertUrl, String itemId, int shopType) {
        Bundle bundle = new Bundle();
        bundle.putString(IntentExtras.extraTitle, title);
        bundle.putString(IntentExtras.extraData, url);
        bundle.putBoolean("need_convert_url", needConvertUrl);
        bundle.putString("item_id", itemId);
        bundle.putInt("shop_type", shopType);

        LinkRouter.openUri(context, UriConstants.storeBrowserUri, bundle);
    }

    /**
     * The only value sent is the finish_launch_mainpage flag.
     */
    public static void openLockPage(Context context, boolean finishLaunchMainPage) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("finish_launch_mainpage", finishLaunchMainPage);
        LinkRouter.openUri(context, UriConstants.lockUri, bundle);
    }
}
