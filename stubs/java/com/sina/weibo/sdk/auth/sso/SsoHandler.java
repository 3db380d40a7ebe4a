// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk): Weibo sign-in. There is no Weibo client here,
// so sign-in always fails with "Weibo not installed".
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Starts a Weibo sign-in from an activity.
 */
public class SsoHandler {

    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    /**
     * Tells the listener, on the main thread, that the Weibo client is not installed.
     */
    public void authorize(final WeiboAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onWeiboException(new WeiboException("未安装微博客户端，无法登录"));
            }
        });
    }

    /**
     * Takes the sign-in result from onActivityResult; no sign-in is ever pending here.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
