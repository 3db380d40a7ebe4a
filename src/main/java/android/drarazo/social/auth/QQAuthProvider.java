/*
 * Runs QQ login and profile fetching through the Tencent SDK object held in tencent. authorize
 * creates a fresh instance for the activity, logs out first so a new login is made, and hands the
 * reply to QQAuthListener. fetchUserInfo and clearAuth reuse that instance, or create one on the
 * provider's Context when authorize has not run.
 */
package android.drarazo.social.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 腾讯 QQ授权登录。
 *
 */
public class QQAuthProvider extends AuthPlatform {
    /**
     * Package-visible so QQAuthListener can check session validity on it.
     */
    com.tencent.tauth.Tencent tencent;

    public QQAuthProvider(Context context) {
        super(context);
    }

    @Override
    public void authorize(Activity activity, AuthListener listener) {
        if (AuthConfig.getAppId(Platform.QQ) == null)
            throw new IllegalArgumentException("Qzone AppID is null.");

        setListener(listener);

        tencent = com.tencent.tauth.Tencent.createInstance(AuthConfig.getAppId(Platform.QQ), activity);
        // Logging out before login drops any session the SDK still holds.
        tencent.logout(getContext());
        tencent.login(activity, AuthConfig.getScope(Platform.QQ), new QQAuthListener(this));
    }

    @Override
    public void fetchUserInfo(UserInfoCallback callback) {
        setUserInfoListener(callback);
        if (tencent == null)
            tencent = com.tencent.tauth.Tencent.createInstance(AuthConfig.getAppId(Platform.QQ), getContext());
        // Uses the QQToken held by the Tencent instance; the reply goes to QQUserInfoListener.
        com.tencent.connect.UserInfo info = new com.tencent.connect.UserInfo(getContext(), tencent.getQQToken());
        info.getUserInfo(new QQUserInfoListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void clearAuth() {
        if (tencent == null)
            tencent = com.tencent.tauth.Tencent.createInstance(AuthConfig.getAppId(Platform.QQ), getContext());
        tencent.logout(getContext());
    }
}
