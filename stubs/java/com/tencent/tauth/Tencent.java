// Stand-in for the QQ connect SDK (com.tencent.tauth): QQ sign-in. There is no QQ client here, so
// sign-in always fails with "QQ not installed" and no session ever exists.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

/**
 * Entry point for QQ sign-in of one app id.
 */
public class Tencent {

    /** Error code reported when sign-in cannot start because QQ is not installed. */
    private static final int ERROR_NOT_INSTALLED = -1;

    private final QQToken qqToken;

    private Tencent(String appId) {
        qqToken = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * Starts sign-in. The listener is told, on the main thread, that QQ is not installed.
     *
     * @return -1, sign-in did not start
     */
    public int login(Activity activity, String scope, final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(ERROR_NOT_INSTALLED, "未安装QQ客户端，无法登录"));
            }
        });
        return -1;
    }

    /**
     * Always false: sign-in never succeeds here.
     */
    public boolean isSessionValid() {
        return false;
    }

    /**
     * Drops the session; there is none to drop.
     */
    public void logout(Context context) {
    }

    public QQToken getQQToken() {
        return qqToken;
    }
}
