// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk): the app key, redirect URL and scope a Weibo
// sign-in is made with. Sign-in never starts here, so nothing is kept.
package com.sina.weibo.sdk.auth;

import android.content.Context;

/**
 * The app's Weibo sign-in settings.
 */
public class AuthInfo {

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
