package android.drarazo.social.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class SinaWeiboAuthProvider extends AuthPlatform {

    private com.sina.weibo.sdk.a.a_2 authInfo;
    private com.sina.weibo.sdk.a.a.a_2 ssoHandler;
    com.sina.weibo.sdk.a.b_2 accessToken;

    public SinaWeiboAuthProvider(Context context) {
        super(context);
    }

    @Override
    public void authorize(Activity activity, AuthListener listener) {
        if (AuthConfig.getAppId(Platform.SinaWeibo) == null
                || AuthConfig.getRedirectUrl(Platform.SinaWeibo) == null)
            throw new IllegalArgumentException("Sina Weibo AppID or RedirectUrl is null.");
        setListener(listener);

        authInfo = new com.sina.weibo.sdk.a.a_2(activity, AuthConfig.getAppId(Platform.SinaWeibo),
                AuthConfig.getRedirectUrl(Platform.SinaWeibo), AuthConfig.getScope(Platform.SinaWeibo));
        ssoHandler = new com.sina.weibo.sdk.a.a.a_2(activity, authInfo);
        ssoHandler.a(new SinaAuthListener(this));
    }

    @Override
    public void fetchUserInfo(UserInfoCallback callback) {
        if (AuthConfig.getAppId(Platform.SinaWeibo) == null)
            throw new IllegalArgumentException("Sina Weibo AppID is null.");
        setUserInfoListener(callback);

        com.sina.weibo.sdk.a.b_2 token = null;
        if (accessToken != null) {
            token = accessToken;
        } else {
            AuthRecord record = AuthTokenStore.getInstance(getContext()).get(Platform.SinaWeibo);
            if (record != null) {
                token = new com.sina.weibo.sdk.a.b_2();
                token.b(record.getUid());
                token.c(record.getAccessToken());
                token.a(record.getExpiresTime());
            }
        }

        if (token == null) {
            if (getUserInfoListener() != null)
                getUserInfoListener().onFailure(SocialAuthManager.ERROR_NO_TOKEN, "access token is null.");
            return;
        }

        com.sina.weibo.sdk.d.b_2 accountAPI = new com.sina.weibo.sdk.d.b_2(getContext(), AuthConfig.getAppId(Platform.SinaWeibo), token);
        long uid = Long.parseLong(token.c());
        accountAPI.a(uid, new SinaUserInfoListener(this));
    }

    @Override
    public void clearAuth() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ssoHandler != null)
            ssoHandler.a(requestCode, resultCode, data);
    }
}
