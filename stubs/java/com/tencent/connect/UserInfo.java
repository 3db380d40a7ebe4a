// Stand-in for the QQ connect SDK (com.tencent.connect): the QQ user-info request. Without a signed-in
// session it always fails.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Requests the profile of the signed-in QQ user.
 */
public class UserInfo {

    public UserInfo(Context context, QQToken token) {
    }

    /**
     * Tells the listener, on the main thread, that no QQ user is signed in.
     */
    public void getUserInfo(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(-1, "QQ未登录，无法获取用户信息"));
            }
        });
    }
}
