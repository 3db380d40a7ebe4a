/*
 * Runs Sina Weibo login through the SDK's SSO handler and fetches the profile with the Users API.
 * authorize keeps the SsoHandler so onActivityResult can pass the host Activity's result back to
 * it. SinaAuthListener then stores the parsed token both in accessToken and in AuthTokenStore.
 * fetchUserInfo uses the in-memory token first and otherwise rebuilds one from the stored record.
 */
package android.drarazo.social.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class SinaWeiboAuthProvider extends AuthPlatform {

    private com.sina.weibo.sdk.auth.AuthInfo authInfo;
    private com.sina.weibo.sdk.auth.sso.SsoHandler ssoHandler;
    /**
     * Set by SinaAuthListener on each auth reply and read first by fetchUserInfo.
     */
    com.sina.weibo.sdk.auth.Oauth2AccessToken accessToken;

    public SinaWeiboAuthProvider(Context context) {
        super(context);
    }

    @Override
    public void authorize(Activity activity, AuthListener listener) {
        // Both the app id and the redirect URL must be configured before any SDK object is
        // created.
        if (AuthConfig.getAppId(Platform.SinaWeibo) == null
                || AuthConfig.getRedirectUrl(Platform.SinaWeibo) == null)
            throw new IllegalArgumentException("Sina Weibo AppID or RedirectUrl is null.");
        setListener(listener);

        authInfo = new com.sina.weibo.sdk.auth.AuthInfo(activity, AuthConfig.getAppId(Platform.SinaWeibo),
                AuthConfig.getRedirectUrl(Platform.SinaWeibo), AuthConfig.getScope(Platform.SinaWeibo));
        ssoHandler = new com.sina.weibo.sdk.auth.sso.SsoHandler(activity, authInfo);
        ssoHandler.authorize(new SinaAuthListener(this));
    }

    @Override
    public void fetchUserInfo(UserInfoCallback callback) {
        if (AuthConfig.getAppId(Platform.SinaWeibo) == null)
            throw new IllegalArgumentException("Sina Weibo AppID is null.");
        setUserInfoListener(callback);

        com.sina.weibo.sdk.auth.Oauth2AccessToken token = null;
        if (accessToken != null) {
            token = accessToken;
        } else {
            // Rebuilds an SDK token from the stored record, e.g. after the app restarts and
            // accessToken is empty.
            AuthRecord record = AuthTokenStore.getInstance(getContext()).get(Platform.SinaWeibo);
            if (record != null) {
                token = new com.sina.weibo.sdk.auth.Oauth2AccessToken();
                token.setUid(record.getUid());
                token.setToken(record.getAccessToken());
                token.setExpiresTime(record.getExpiresTime());
            }
        }

        // With neither an in-memory token nor a stored record, the callback gets ERROR_NO_TOKEN
        // and no request is sent.
        if (token == null) {
            if (getUserInfoListener() != null)
                getUserInfoListener().onFailure(SocialAuthManager.ERROR_NO_TOKEN, "access token is null.");
            return;
        }

        com.sina.weibo.sdk.openapi.UsersAPI accountAPI = new com.sina.weibo.sdk.openapi.UsersAPI(getContext(), AuthConfig.getAppId(Platform.SinaWeibo), token);
        // Long.parseLong throws NumberFormatException for a null or non-numeric uid, so that case
        // ends here and never reaches the callback.
        long uid = Long.parseLong(token.getUid());
        accountAPI.show(uid, new SinaUserInfoListener(this));
    }

    @Override
    public void clearAuth() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Does nothing until authorize has created the handler.
        if (ssoHandler != null)
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
    }
}
